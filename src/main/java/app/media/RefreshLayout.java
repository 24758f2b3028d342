/*
 * Shifts its target view up or down by a pixel offset.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh container that moves its target view.
 */
public final class RefreshLayout extends FrameLayout {
    public View targetView;

    public RefreshLayout(Context context) {
        super(context);
    }

    public void setTargetOffsetTopAndBottom(int offset) {
        // targetView must be set first, and the offset is added to the current position, so
        // offsetting by 10 twice moves the view 20 pixels.
        this.targetView.offsetTopAndBottom(offset);
    }
}
