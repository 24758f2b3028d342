/*
 * Builder for ProtoMessageFour that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderFour extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderFour() {
        super(ProtoMessageFour.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
