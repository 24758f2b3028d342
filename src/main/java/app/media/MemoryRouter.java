/*
 * Registers itself with the context's component callbacks when built, then passes each
 * onTrimMemory level to every listener in list order. Configuration changes and onLowMemory are
 * ignored.
 */
package app.media;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the system's memory pressure on to its listeners.
 */
public final class MemoryRouter implements ComponentCallbacks2 {
    /**
     * Copy-on-write lets a listener be added or removed while a trim is being delivered; the loop
     * sees the list as it was when iteration began.
     */
    public final CopyOnWriteArrayList<MemoryPressureCallback> listeners = new CopyOnWriteArrayList<>();

    public MemoryRouter(Context context) {
        // Registering in the constructor means the router receives trims as soon as it exists.
        context.registerComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        for (MemoryPressureCallback listener : listeners) {
            listener.onMemoryPressure(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }
}
