package app.media;

import android.content.Context;
import android.view.View;

import java.util.Set;

public class HeroVideoView extends View {
    public static final Set<String> SUPPORTED_EVENTS = Set.of("onVideoStateChanged", "onProgressChanged", "onVideoSizeChanged");

    public SurfaceContext surfaceContext;

    public HeroVideoView(Context context) {
        super(context);
    }
}
