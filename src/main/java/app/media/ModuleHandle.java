/*
 * Volatile, so a callback that the host sets on one thread is seen by the thread that sends
 * events.
 */
package app.media;

import com.facebook.react.bridge.CxxCallbackImpl;

/**
 * A native module that sends events to JavaScript through callback, which the host sets.
 */
public abstract class ModuleHandle {
    public volatile CxxCallbackImpl callback;
}
