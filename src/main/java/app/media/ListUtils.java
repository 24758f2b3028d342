package app.media;

import java.util.List;

public final class ListUtils {
    public static <T> T getAt(List<T> list, int index) {
        return list.get(index);
    }

    /**
     * A new list with the first list's elements, then the second's.
     */
    public static <T> java.util.ArrayList<T> plus(java.util.Collection<? extends T> first, java.util.Collection<? extends T> second) {
        java.util.ArrayList<T> result = new java.util.ArrayList<>(first);
        result.addAll(second);
        return result;
    }
}
