/*
 * Builder for ProtoMessageNine that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderNine extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderNine() {
        super(ProtoMessageNine.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
