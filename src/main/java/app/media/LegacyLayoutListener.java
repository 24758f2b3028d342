/*
 * Takes the host state only to match NewLayoutListener's constructor and never uses it; onLayout
 * does nothing.
 */
package app.media;

/**
 * Before Android 12: the theme's window background is the splash and goes with the first frame, so
 * there is nothing to hide.
 */
public final class LegacyLayoutListener implements LayoutListener {
    public LegacyLayoutListener(ReactHostState hostState) {
    }

    @Override
    public void onLayout() {
    }
}
