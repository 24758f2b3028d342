/*
 * Builder for ProtoMessageSixteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderSixteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderSixteen() {
        super(ProtoMessageSixteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
