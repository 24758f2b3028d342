package app.media;

public final class Strings2 {
    /**
     * An empty builder for IntentUtils.concat to append to.
     */
    public static StringBuilder suffix() {
        return new StringBuilder();
    }

    public static java.io.File newFile(java.io.File dir, String name) {
        return new java.io.File(dir, name);
    }

    /**
     * Starts the thread and returns its looper; null when the thread ended before it had one.
     */
    public static android.os.Looper prepareLooper(android.os.HandlerThread thread) {
        thread.start();
        return thread.getLooper();
    }
}
