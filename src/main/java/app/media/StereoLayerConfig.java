/*
 * Describes a layer to make: its name and its root view, both mutable and possibly null.
 */
package app.media;

import android.view.View;

public final class StereoLayerConfig {
    public String layerName;

    public View rootView;
}
