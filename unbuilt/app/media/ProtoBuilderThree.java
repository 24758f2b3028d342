/*
 * Builder for ProtoMessageThree that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderThree extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderThree() {
        super(ProtoMessageThree.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
