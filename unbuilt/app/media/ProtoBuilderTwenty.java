/*
 * Builder for ProtoMessageTwenty that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwenty extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwenty() {
        super(ProtoMessageTwenty.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
