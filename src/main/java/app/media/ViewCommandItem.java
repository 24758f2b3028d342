/*
 * Base for view commands: execute runs the command, and retryCount is a counter that callers or
 * subclasses update.
 */
package app.media;

public abstract class ViewCommandItem {
    public int retryCount;

    public abstract void execute();
}
