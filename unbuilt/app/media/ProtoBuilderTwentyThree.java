/*
 * Builder for ProtoMessageTwentyThree that starts from its DEFAULT_INSTANCE, and clone() returns
 * what cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwentyThree extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwentyThree() {
        super(ProtoMessageTwentyThree.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
