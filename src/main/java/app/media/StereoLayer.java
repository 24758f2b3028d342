/*
 * Stores layers in a static map by string key; each layer keeps the root view from its config and
 * the delegates that joined it.
 */
package app.media;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StereoLayer {
    public static final Map<String, StereoLayer> LAYERS = new HashMap<>();

    public final View rootView;

    public final List<StereoLayerDelegate> delegates = new ArrayList<>();

    public StereoLayer(StereoLayerConfig config) {
        // Only the root view is taken from the config; the layer does not keep its layerName.
        this.rootView = config.rootView;
    }
}
