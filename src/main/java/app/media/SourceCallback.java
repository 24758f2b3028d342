/*
 * Listener that is told about load errors for a URI, answers each with a boolean, and is told when
 * the stream finishes.
 */
package app.media;

import android.net.Uri;

public interface SourceCallback {
    boolean onLoadError(Uri uri, LoadErrorInfo errorInfo, boolean z);

    void onStreamFinished();
}
