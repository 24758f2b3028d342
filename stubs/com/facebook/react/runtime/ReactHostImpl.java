// Stand-in for React Native's host: it runs no JavaScript. Started, it makes its context with the
// native modules of its packages; each module's events go to a callback that keeps them.
package com.facebook.react.runtime;

import android.content.Context;
import android.util.Log;

import app.media.MemoryRouter;
import app.media.ModuleContext;
import app.media.ModuleHandle;
import app.media.ModuleRegistry;

import com.facebook.react.bridge.CxxCallbackImpl;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;

public class ReactHostImpl {
    public final MemoryRouter memoryPressureRouter;
    private final Context context;
    private final DefaultReactHostDelegate delegate;
    private volatile ModuleRegistry currentContext;

    /**
     * Ignores componentFactory and both flags, which React Native's host uses when building
     * itself.
     */
    public ReactHostImpl(Context context, DefaultReactHostDelegate delegate, ComponentFactory componentFactory, boolean allowPackagerServerAccess, boolean useDevSupport) {
        this.context = context;
        this.delegate = delegate;
        this.memoryPressureRouter = new MemoryRouter(context);
    }

    /**
     * Makes the context on the first call; later calls keep it.
     */
    public synchronized void start() {
        // start finishes its work before returning, unlike React Native's, which returns a task
        // that completes later.
        if (currentContext == null) {
            ModuleRegistry registry = new ModuleRegistry(new ModuleContext(context), delegate.packages);
            for (Object module : registry.modules.values()) {
                if (module instanceof ModuleHandle) {
                    ((ModuleHandle) module).callback = new CxxCallbackImpl();
                }
            }
            currentContext = registry;
        }
    }

    /**
     * The context of the started host, or null before it started.
     */
    public ModuleRegistry currentContext() {
        return currentContext;
    }

    /**
     * A soft exception is logged; the host goes on.
     */
    public void raiseSoftException(String method, String reason) {
        Log.w("ReactHost", method + ": " + reason);
    }
}
