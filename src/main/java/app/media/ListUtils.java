/*
 * Small list helpers; neither one changes its inputs.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static <T> T getAt(List<T> list, int index) {
        // Throws IndexOutOfBoundsException for an index below zero or at or past the size.
        return list.get(index);
    }

    /**
     * A new list with the first list's elements, then the second's.
     */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Collection<? extends T> second) {
        // Copies first and then appends second, so [1, 2] plus [3] gives a new [1, 2, 3].
        ArrayList<T> result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }
}
