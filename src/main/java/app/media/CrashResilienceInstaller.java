/*
 * Installs a CrashResilience as the process-wide default handler when constructed.
 */
package app.media;

import android.content.Context;

/**
 * Makes the crash resilience the handler of uncaught crashes; it takes the place of one installed
 * before and hands crashes on to the handler that was there first.
 */
public final class CrashResilienceInstaller {
    public CrashResilienceInstaller(Context context, CrashResilience resilience) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // If the current default is already a CrashResilience, its next is taken, so installing
        // twice chains to the first handler, not to the old resilience; e.g. original H, then R1
        // and R2 installed, gives R2.next == H.
        resilience.next = previous instanceof CrashResilience ? ((CrashResilience) previous).next : previous;
        Thread.setDefaultUncaughtExceptionHandler(resilience);
    }
}
