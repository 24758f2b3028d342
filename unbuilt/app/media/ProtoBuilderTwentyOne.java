/*
 * Builder for ProtoMessageTwentyOne that starts from its DEFAULT_INSTANCE, and clone() returns
 * what cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwentyOne extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwentyOne() {
        super(ProtoMessageTwentyOne.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
