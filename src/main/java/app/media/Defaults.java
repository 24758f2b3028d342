/*
 * FLAGS is zero, meaning no flag bits set.
 */
package app.media;

public final class Defaults {
    public static final int FLAGS = 0;
}
