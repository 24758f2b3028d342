/*
 * Builder for ProtoMessageFifteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderFifteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderFifteen() {
        super(ProtoMessageFifteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
