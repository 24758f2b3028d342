/*
 * volatile, so a link set on one thread is seen by reads on another; handle overwrites any earlier
 * link, and null clears it.
 */
package app.media;

import android.net.Uri;

/**
 * Keeps a screen's deep link where its JavaScript reads it.
 */
public final class DeepLinkHandler {
    public volatile Uri link;

    public static void handle(DeepLinkHandler handler, Uri uri) {
        handler.link = uri;
    }
}
