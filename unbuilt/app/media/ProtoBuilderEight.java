/*
 * Builder for ProtoMessageEight that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderEight extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderEight() {
        super(ProtoMessageEight.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
