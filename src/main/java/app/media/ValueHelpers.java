/*
 * Gives a list iterator for walking backwards, and unboxes Boolean and Integer values.
 */
package app.media;

import java.util.List;
import java.util.ListIterator;

public final class ValueHelpers {
    /**
     * An iterator that walks the list backwards with previous().
     */
    public static <T> ListIterator<T> listIteratorAtEnd(List<T> list) {
        return list.listIterator(list.size());
    }

    public static boolean unboxBoolean(Object value) {
        // A null value throws NullPointerException, and a value that is not a Boolean throws
        // ClassCastException.
        return (Boolean) value;
    }

    public static int unboxInt(Object value) {
        // A null value throws NullPointerException, and a value that is not an Integer throws
        // ClassCastException.
        return (Integer) value;
    }
}
