/*
 * Gives callers one static entry point that hands a string to android.net.Uri.parse.
 */
package common;

import android.net.Uri;

public final class UriUtils {
    public static Uri parse(String uri) {
        return Uri.parse(uri);
    }
}
