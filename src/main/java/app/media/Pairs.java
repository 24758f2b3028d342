/*
 * Creates a new Kotlin Pair that holds the two values in the order given.
 */
package app.media;

import kotlin.Pair;

public final class Pairs {
    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
