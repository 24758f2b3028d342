/*
 * Compares primitive ints directly, with no boxing and no null checks.
 */
package app.media;

public final class ObjectHelpers {
    public static boolean intEquals(int a, int b) {
        return a == b;
    }
}
