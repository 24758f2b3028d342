/*
 * Runnable that calls SampleStreamWrapper.flush on its wrapper without changing flushEnabled,
 * unlike the task that enables flushing before it flushes.
 */
package app.media;

public final class FlushTask implements Runnable {
    public static final String __redex_internal_original_name = "HlsSampleStreamWrapper$$ExternalSyntheticLambda1";
    public final SampleStreamWrapper wrapper;

    public FlushTask(SampleStreamWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        SampleStreamWrapper.flush(this.wrapper);
    }
}
