/*
 * Builder for ProtoMessageSix that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderSix extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderSix() {
        super(ProtoMessageSix.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
