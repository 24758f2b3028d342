/*
 * Builder for ProtoMessageNineteen that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderNineteen extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderNineteen() {
        super(ProtoMessageNineteen.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
