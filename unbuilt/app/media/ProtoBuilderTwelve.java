/*
 * Builder for ProtoMessageTwelve that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwelve extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwelve() {
        super(ProtoMessageTwelve.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
