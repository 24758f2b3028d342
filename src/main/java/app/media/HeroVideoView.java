/*
 * A plain View that carries a SurfaceContext, null until assigned.
 */
package app.media;

import android.content.Context;
import android.view.View;

public class HeroVideoView extends View {
    public SurfaceContext surfaceContext;

    public HeroVideoView(Context context) {
        super(context);
    }
}
