package app.media;

import android.app.ActivityManager;

/**
 * Asks the system on each call, so the answer is not cached; the check needs API 29 or later.
 */
public final class E2eMode {
    /**
     * Whether the device runs end-to-end tests: it is in test harness mode
     * (persist.sys.test_harness).
     */
    public static boolean isEnabled() {
        return ActivityManager.isRunningInUserTestHarness();
    }
}
