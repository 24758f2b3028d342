/*
 * Two list helpers: one joins nested iterables into a single list, and the other drops duplicates
 * while keeping the order in which values were first seen.
 */
package app.media;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListOps {
    /**
     * The elements of all the lists, in order, in one list.
     */
    public static List<Object> flatten(List<? extends Iterable<?>> lists) {
        // Always returns a new list; an empty outer list gives an empty result.
        List<Object> all = new ArrayList<>();
        for (Iterable<?> list : lists) {
            for (Object element : list) {
                all.add(element);
            }
        }
        return all;
    }

    /**
     * Keeps the first of equal elements, in their order.
     */
    public static <T> List<T> distinctList(List<T> list) {
        // LinkedHashSet keeps insertion order and ignores repeats by equals and hashCode, so [b,
        // a, b, c] becomes [b, a, c].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
