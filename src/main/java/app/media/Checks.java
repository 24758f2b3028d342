/*
 * Each check throws NullPointerException on null and otherwise returns with no effect; the pair
 * check tests both values in order before returning the given code.
 */
package app.media;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Null checks for values that the code treats as required. The int argument numbers the checked
 * value in its caller, so a failure names which one was null.
 */
public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, int index) {
        if (value == null) {
            // For example, index 2 gives the message Parameter #2 specified as non-null is null.
            throw new NullPointerException("Parameter #" + index + " specified as non-null is null");
        }
    }

    public static void checkNotNullParameter(Object value, int index) {
        checkParameter(value, index);
    }

    /**
     * Checks both values and gives back code, the transaction code of the call that needs them.
     */
    public static int checkNotNullPair(Object first, Object second, int code) {
        // first is tested before second, so when both are null the message names index 0.
        checkParameter(first, 0);
        checkParameter(second, 1);
        return code;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Always throws whatever ObjectFactories.missingProperty builds for the name; it never
     * returns.
     */
    public static void throwUninitialized(String name) {
        throw ObjectFactories.missingProperty(name);
    }

    /**
     * The list is immutable and holds exactly one element, which may be null.
     */
    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }
}
