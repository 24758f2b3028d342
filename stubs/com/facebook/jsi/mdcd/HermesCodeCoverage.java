// Stand-in for Hermes' code coverage profiler: its native library is not part of this build.
package com.facebook.jsi.mdcd;

import X.NativeLoader;

public final class HermesCodeCoverage {
    public static boolean enabled;

    /**
     * Whether the profiler's native library could be loaded.
     */
    public static boolean loadNativeIfNeeded() {
        return NativeLoader.loadLibrary("hermes_code_coverage");
    }

    /**
     * Turns the native profiler on; only called once its library loaded, which does not happen here.
     */
    public static void enableNative() {
    }
}
