/*
 * Builds a Kotlin Pair by delegating to Pairs.of.
 */
package app.media;

import kotlin.Pair;

public final class MapEntries {
    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return Pairs.of(first, second);
    }
}
