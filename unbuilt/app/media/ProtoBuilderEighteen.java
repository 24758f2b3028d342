/*
 * Builder for ProtoMessageEighteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderEighteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderEighteen() {
        super(ProtoMessageEighteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
