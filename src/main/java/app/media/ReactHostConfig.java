/*
 * Holds the Android context and the asset URL of the bundle together, as two final fields set once
 * by the constructor.
 */
package app.media;

import android.content.Context;

/**
 * Where the host finds its JavaScript bundle.
 */
public final class ReactHostConfig {
    public final Context context;
    public final String bundleAssetUrl;

    public ReactHostConfig(Context context, String bundleAssetUrl) {
        this.context = context;
        this.bundleAssetUrl = bundleAssetUrl;
    }
}
