/*
 * Stores the headset's toast settings and writes them into a notification builder's extras as a
 * nested Bundle.
 */
package app.media;

import android.app.Notification;
import android.os.Bundle;

/**
 * The headset's own toast settings. extend copies the fields as they are then into the builder's
 * extras, as the Bundle EXTRA_VR, so set them before builder.extend runs.
 */
public final class VrNotificationExtender implements Notification.Extender {
    public static final String EXTRA_VR = "vr_extensions";
    public boolean soundEnabled;
    public String notificationType;
    public NotificationDuration duration;
    public String mediaUri;
    public String appIconUri;

    /**
     * The int argument is ignored; every field starts at its default, false or null.
     */
    public VrNotificationExtender(int ignored) {
    }

    /**
     * Gives the builder the extender's starting values; a later extend replaces them.
     */
    public static void attachToBuilder(Notification.Builder builder, VrNotificationExtender extender) {
        // extend runs at once, so fields set after this call reach the builder only if extend runs
        // again.
        builder.extend(extender);
    }

    @Override
    public Notification.Builder extend(Notification.Builder builder) {
        Bundle vr = new Bundle();
        vr.putBoolean("sound_enabled", soundEnabled);
        vr.putString("notification_type", notificationType);
        // The duration is stored as its constant name, or null when it is not set.
        vr.putString("duration", duration != null ? duration.name() : null);
        vr.putString("media_uri", mediaUri);
        vr.putString("app_icon_uri", appIconUri);
        // putBundle replaces any earlier bundle under this key, so the last call to extend wins.
        builder.getExtras().putBundle(EXTRA_VR, vr);
        return builder;
    }
}
