/*
 * Reads a package list from the Registry under a given key.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class ExtraPackages {
    /**
     * The packages bound under key in the Registry; none when nothing is bound.
     */
    public static List get(String key) {
        Object bound = Registry.get(key);
        // A fresh empty list on each call when nothing is bound; a bound value that is not a List
        // throws ClassCastException.
        return bound != null ? (List) bound : new ArrayList();
    }
}
