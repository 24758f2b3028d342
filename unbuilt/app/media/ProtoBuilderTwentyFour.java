/*
 * Builder for ProtoMessageTwentyFour that starts from its DEFAULT_INSTANCE, and clone() returns
 * what cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwentyFour extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwentyFour() {
        super(ProtoMessageTwentyFour.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
