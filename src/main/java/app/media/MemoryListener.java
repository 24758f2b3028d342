/*
 * Gets trim levels once it is added to a MemoryRouter's listeners, and only writes them to the
 * info log.
 */
package app.media;

/**
 * The app's listener for memory pressure on the shared host: it logs the level.
 */
public final class MemoryListener implements MemoryPressureCallback {
    @Override
    public void onMemoryPressure(int level) {
        Logger.log("MemoryListener", "memory pressure, trim level " + level);
    }
}
