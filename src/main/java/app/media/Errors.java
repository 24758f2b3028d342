/*
 * Each call builds a new exception with the fixed message unreachable.
 */
package app.media;

public final class Errors {
    /**
     * Throws; the return type lets the caller write throw after a call that does not return.
     */
    public static IllegalStateException createAndThrow() {
        throw new IllegalStateException("unreachable");
    }
}
