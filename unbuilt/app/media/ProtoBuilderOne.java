/*
 * Builder for ProtoMessageOne that starts from its DEFAULT_INSTANCE, and clone() returns what
 * cloneBuilder() produces.
 */
package app.media;

public final class ProtoBuilderOne extends ProtoBuilderBase implements ProtoMessageSource {
    public ProtoBuilderOne() {
        super(ProtoMessageOne.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
