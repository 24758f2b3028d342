/*
 * Builder for ProtoMessageFourteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderFourteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderFourteen() {
        super(ProtoMessageFourteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
