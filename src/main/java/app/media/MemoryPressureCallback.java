/*
 * The one hook that MemoryRouter calls on each listener for every trim.
 */
package app.media;

public interface MemoryPressureCallback {
    /**
     * level is the trim level that the system gave (ComponentCallbacks2.TRIM_MEMORY_*).
     */
    void onMemoryPressure(int level);
}
