/*
 * Holds the StackManager that gets the back gesture; manager is null until a caller assigns it.
 */
package app.media;

/**
 * A back callback that hands the gesture to a StackManager.
 */
public final class StackBackCallback extends BackCallback {
    public StackManager manager;
}
