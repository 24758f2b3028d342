// Stand-in for the systrace wrapper: sections go to android.os.Trace; the tag is not used.
package com.facebook.systrace;

import android.os.Trace;

public final class Systrace {
    public static void beginSection(long tag, String name) {
        Trace.beginSection(name);
    }

    public static void endSection(long tag) {
        Trace.endSection();
    }

    /**
     * Runs the runnable inside a section of the given name.
     */
    public static void runInSection(Runnable runnable, String name) {
        Trace.beginSection(name);
        try {
            runnable.run();
        } finally {
            Trace.endSection();
        }
    }
}
