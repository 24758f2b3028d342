/*
 * Holds the text that AccessibilityUpdater gives a view as its state description.
 */
package app.media;

public final class AccessibilityState {
    public CharSequence description;
}
