/*
 * A singleton: the private constructor leaves INSTANCE as the only value.
 */
package app.media;

/**
 * What a callback returns when it has nothing to return.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
