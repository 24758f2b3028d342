/*
 * Builder for ProtoMessageFive that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderFive extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderFive() {
        super(ProtoMessageFive.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
