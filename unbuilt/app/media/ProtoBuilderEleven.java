/*
 * Builder for ProtoMessageEleven that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderEleven extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderEleven() {
        super(ProtoMessageEleven.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
