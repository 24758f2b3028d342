/*
 * Puts a prop type's name on a view's tag, or clears the tag.
 */
package app.media;

import android.view.View;

public final class ViewPropUpdater {
    /**
     * Records the prop on the view's tag, or clears it.
     */
    public static void update(View view, PropType type, PropKind kind) {
        // Any kind other than SET clears the tag, and either way it overwrites a tag that was set
        // elsewhere.
        view.setTag(kind == PropKind.SET ? type.name : null);
    }
}
