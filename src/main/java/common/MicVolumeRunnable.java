/*
 * Wraps a mic-level callback as a Runnable for posting; level is passed on unchanged, and Start
 * sends each word's length as the level.
 */
package common;

public final class MicVolumeRunnable implements Runnable {
    public final DictationListener listener;
    public final String interactionId;
    public final int level;

    public MicVolumeRunnable(DictationListener listener, String interactionId, int level) {
        this.listener = listener;
        this.interactionId = interactionId;
        this.level = level;
    }

    @Override
    public void run() {
        listener.onMicAudioLevel(interactionId, level);
    }
}
