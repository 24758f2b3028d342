/*
 * Builder for ProtoMessageTwo that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderTwo extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderTwo() {
        super(ProtoMessageTwo.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
