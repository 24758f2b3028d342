/*
 * Runnable that sets flushEnabled on its SampleStreamWrapper and then calls
 * SampleStreamWrapper.flush on it. The flag is set first, so flush already sees it as true.
 */
package app.media;

public final class EnableFlushTask implements Runnable {
    public static final String __redex_internal_original_name = "HlsSampleStreamWrapper$$ExternalSyntheticLambda2";
    public final SampleStreamWrapper wrapper;

    public EnableFlushTask(SampleStreamWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        SampleStreamWrapper streamWrapper = this.wrapper;
        streamWrapper.flushEnabled = true;
        SampleStreamWrapper.flush(streamWrapper);
    }
}
