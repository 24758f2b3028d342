/*
 * IOException that carries the Uri it concerns and sets no message.
 */
package app.media;

import android.net.Uri;

import java.io.IOException;

public final class UrlLoadException extends IOException {
    public final Uri url;

    public UrlLoadException(Uri uri) {
        this.url = uri;
    }
}
