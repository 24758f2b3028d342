/*
 * Reacts to broadcasts: the start action turns coverage on only if the native library loads, and
 * any other action turns it off.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.jsi.mdcd.HermesCodeCoverage;

/**
 * Starts and stops Hermes coverage tracing at an end-to-end test's request. The int is the
 * receiver's kind; 0, coverage tracing, is the only one.
 */
public final class CoverageReceiver extends BroadcastReceiver {
    public CoverageReceiver(int kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.facebook.testing.e2e.START_HERMES_COVERAGE_TRACE".equals(intent.getAction())) {
            // If loading fails, enabled stays as it was and the native side is not started.
            if (HermesCodeCoverage.loadNativeIfNeeded()) {
                HermesCodeCoverage.enabled = true;
                HermesCodeCoverage.enableNative();
            }
        } else {
            // Any action other than start disables coverage, not only a stop action; the native
            // side is not called here.
            HermesCodeCoverage.enabled = false;
        }
    }
}
