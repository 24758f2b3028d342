/*
 * Names the icons that JavaScript may ask for; because the mapping follows declaration order,
 * adding or reordering constants changes which drawable each one gets.
 */
package app.media;

/**
 * A toast's icon as JavaScript names it. ToasterModule maps the constants to the ic_notif_*
 * drawables by their order.
 */
public enum ToastIcon {
    ACCESSIBILITY,
    AVATAR,
    CHAT,
    CHECK_ALT,
    DOWNLOAD,
    ERROR,
    FITNESS,
    GEAR,
    HAND_TRACKING_ON,
    HEADSET_CASTING,
    HOME,
    INFO,
    LIBRARY,
    GALLERY,
    MICROPHONE,
    PAC_CONT,
    PARTY,
    PASSTHROUGH,
    PHONE,
    STORE,
    TV;

    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    public static ToastIcon getEnum(String name) {
        // A null name throws NullPointerException, not IllegalArgumentException.
        return valueOf(name);
    }
}
