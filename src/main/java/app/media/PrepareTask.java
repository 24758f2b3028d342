/*
 * Runnable that calls onPrepared on the StreamWrapperCallback given at construction, each time it
 * runs, on whichever thread runs it.
 */
package app.media;

public final class PrepareTask implements Runnable {
    public static final String __redex_internal_original_name = "HlsSampleStreamWrapper$$ExternalSyntheticLambda3";
    public final StreamWrapperCallback callback;

    public PrepareTask(StreamWrapperCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onPrepared();
    }
}
