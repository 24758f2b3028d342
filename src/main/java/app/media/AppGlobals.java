/*
 * Static, process-wide slots with no synchronization; each stays null or false until some code
 * assigns it.
 */
package app.media;

import android.app.Application;

import com.facebook.react.runtime.ReactHostImpl;

/**
 * What the whole process shares: the application, set by the Application class, and the React host
 * that the first screen makes.
 */
public final class AppGlobals {
    public static Application application;
    public static ReactHostImpl reactHost;
    public static String perfSession;
    public static MemoryListener memoryListener;
    public static boolean featureFlagsOverridden;
}
