/*
 * Immutable record of a URI, an index and a position. The constructor takes index before position,
 * which is not the field order.
 */
package app.media;

import android.net.Uri;

public final class ChunkRequest {
    public final Uri uri;

    public final long position;

    public final int index;

    public ChunkRequest(Uri uri, int index, long position) {
        this.uri = uri;
        this.position = position;
        this.index = index;
    }
}
