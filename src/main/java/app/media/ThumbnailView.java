/*
 * An ImageView that can also take its image as a URI string.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ThumbnailView extends ImageView {
    public ThumbnailView(Context context) {
        super(context);
    }

    /**
     * A null uri clears the image; the caller context is not needed here.
     */
    public void setImageURI(String uri, Object callerContext) {
        // The string is parsed here so that ImageView's Uri overload does the loading; null is
        // passed on as it is, not parsed.
        setImageURI(uri != null ? Uri.parse(uri) : null);
    }
}
