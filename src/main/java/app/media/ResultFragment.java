/*
 * Marks a pending request as cancelled; the flag is only ever set, never cleared.
 */
package app.media;

/**
 * A request still waiting for its result.
 */
public final class ResultFragment {
    public boolean cancelled;

    /**
     * The argument is ignored.
     */
    public void cancelPending(Object reason) {
        this.cancelled = true;
    }
}
