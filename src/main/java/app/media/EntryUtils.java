/*
 * Unchecked casts over raw iterators; a non-entry element or a non-String key throws
 * ClassCastException.
 */
package app.media;

import java.util.Iterator;
import java.util.Map;

public final class EntryUtils {
    public static Map.Entry nextEntry(Iterator iterator) {
        return (Map.Entry) iterator.next();
    }

    public static String keyOf(Map.Entry entry) {
        return (String) entry.getKey();
    }
}
