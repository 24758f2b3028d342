/*
 * An entry for a BackDispatcher, with a mutable enabled flag set by its owner.
 */
package app.media;

public class BackCallback {
    public boolean enabled;
}
