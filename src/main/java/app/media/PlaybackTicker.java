/*
 * tick runs the action directly on the calling thread, so the action has to be set before the
 * first tick or a NullPointerException follows.
 */
package app.media;

/**
 * Runs its action on each tick of the playback timer.
 */
public final class PlaybackTicker {
    public Runnable action;

    public static void tick(PlaybackTicker ticker) {
        ticker.action.run();
    }

    /**
     * The position that came with the tick is not passed on; the action reads its own.
     */
    public static void tickWithPosition(PlaybackTicker ticker) {
        tick(ticker);
    }
}
