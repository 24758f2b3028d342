/*
 * Builder for ProtoMessageTwentyTwo that starts from its DEFAULT_INSTANCE, and clone() returns
 * what cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwentyTwo extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwentyTwo() {
        super(ProtoMessageTwentyTwo.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
