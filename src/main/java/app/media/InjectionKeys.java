/*
 * String keys for injected values; this one names the scroll view configuration.
 */
package app.media;

public final class InjectionKeys {
    public static final String SCROLL_VIEW_CONFIG = "scroll_view_config";
}
