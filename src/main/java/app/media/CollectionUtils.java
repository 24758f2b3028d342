/*
 * Capacity only presizes storage; the new list is empty, and a negative capacity throws.
 */
package app.media;

import java.util.ArrayList;

public final class CollectionUtils {
    public static <T> ArrayList<T> newArrayList(int capacity) {
        return new ArrayList<>(capacity);
    }
}
