/*
 * Null-aware equality: two nulls are equal, and otherwise a.equals(b) decides.
 */
package app.media;

import java.util.Objects;

public final class KotlinUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
