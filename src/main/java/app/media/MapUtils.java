/*
 * Builds a LinkedHashMap from the pairs in argument order; a repeated key keeps its first position
 * but takes the last value.
 */
package app.media;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    public static <K, V> Map<K, V> mutableMapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
