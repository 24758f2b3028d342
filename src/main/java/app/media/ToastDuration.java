/*
 * valueOf matches the exact constant name and is case-sensitive, so "short" fails where "SHORT"
 * succeeds.
 */
package app.media;

/**
 * A toast's duration as JavaScript names it. ToasterModule maps the constants to
 * NotificationDuration by their order.
 */
public enum ToastDuration {
    DEFAULT,
    LONG,
    SHORT;

    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    public static ToastDuration getEnum(String name) {
        return valueOf(name);
    }
}
