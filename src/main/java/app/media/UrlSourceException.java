/*
 * IOException that records the Uri it refers to; no message or cause is set.
 */
package app.media;

import android.net.Uri;

import java.io.IOException;

public final class UrlSourceException extends IOException {
    public final Uri url;

    public UrlSourceException(Uri uri) {
        this.url = uri;
    }
}
