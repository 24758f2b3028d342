/*
 * Listens for every global layout of an activity's decor view and passes each one on to the
 * listener that is current at that moment.
 */
package app.media;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * The splash screen over a React screen's window. It tells its listener when the window has laid
 * out; clearing the listener ends the reports.
 */
public final class WindowDecor implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    /**
     * volatile, so a listener set or cleared on another thread is seen by onGlobalLayout, which
     * runs on the UI thread.
     */
    public volatile LayoutListener listener;

    public WindowDecor(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the window's decor, so the theme must be set before, and watches its layout.
     */
    public void install() {
        // The layout listener is never removed here; clearing listener only silences it.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // The field is read once, so a listener cleared after the null check is still called one
        // last time, but null is never called.
        LayoutListener current = listener;
        if (current != null) {
            current.onLayout();
        }
    }
}
