/*
 * Pushes an AccessibilityState's description onto a view; one shared stateless instance serves
 * every caller, so nothing is kept between updates.
 */
package app.media;

import android.view.View;

public final class AccessibilityUpdater {
    public static final AccessibilityUpdater INSTANCE = new AccessibilityUpdater();

    /**
     * Accessibility services read the state's description as the view's state.
     */
    public void update(View view, AccessibilityState state) {
        view.setStateDescription(state.description);
    }
}
