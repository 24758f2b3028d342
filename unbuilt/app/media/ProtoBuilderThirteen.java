/*
 * Builder for ProtoMessageThirteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderThirteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderThirteen() {
        super(ProtoMessageThirteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
