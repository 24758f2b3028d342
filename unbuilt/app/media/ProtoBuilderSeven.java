/*
 * Builder for ProtoMessageSeven that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderSeven extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderSeven() {
        super(ProtoMessageSeven.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
