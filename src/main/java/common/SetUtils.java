/*
 * setOf copies the arguments into a new mutable HashSet; duplicates collapse and order is not
 * kept.
 */
package common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SetUtils {
    public static <T> Set<T> setOf(T... elements) {
        return new HashSet<>(Arrays.asList(elements));
    }
}
