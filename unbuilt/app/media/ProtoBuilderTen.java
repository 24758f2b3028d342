/*
 * Builder for ProtoMessageTen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTen() {
        super(ProtoMessageTen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
