/*
 * Declaration order fixes each constant's ordinal, so reordering the constants changes their
 * ordinal values.
 */
package app.media;

/**
 * How long the headset shows a toast; the name is what the notification's aui_notif_duration
 * extra carries. CALLING is the guiding toasts' duration.
 */
public enum NotificationDuration {
    DEFAULT,
    LONG,
    SHORT,
    CALLING;
}
