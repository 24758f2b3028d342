/*
 * Builder for ProtoMessageSeventeen that starts from its DEFAULT_INSTANCE, and clone() returns
 * what cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderSeventeen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderSeventeen() {
        super(ProtoMessageSeventeen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
