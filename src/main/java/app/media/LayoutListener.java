/*
 * Implemented by LegacyLayoutListener, which does nothing, and by NewLayoutListener, which hides
 * the splash.
 */
package app.media;

/**
 * Hears from the splash screen that the screen has laid out, or that it waited long enough.
 */
public interface LayoutListener {
    void onLayout();
}
