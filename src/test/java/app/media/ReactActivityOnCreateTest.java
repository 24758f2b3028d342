/*
 * Covers two branches of ReactActivity creation using AccountsCenterActivity. The first is whether
 * the JS coverage receiver gets registered, which depends on system properties. The second is how
 * the React host state's onExit callback treats the splash layout listener. Before each test, the
 * shared host and the cached coverage flag are cleared, so every activity builds a new host and
 * reads the properties afresh.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.facebook.react.bridge.CxxCallbackImpl;
import com.lorletix.accountscenter.AccountsCenterActivity;
import com.lorletix.react.ReactActivity;
import com.meta.react.modules.splashscreen.SplashScreenModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ReactActivityOnCreateTest {
    @Before
    public void setUp() {
        // Without these resets, a host or a coverage flag left over from an earlier test would be
        // reused and hide the branch under test.
        AppGlobals.reactHost = null;
        E2eFlags.jsCoverageEnabled = null;
    }

    private static boolean coverageReceiverRegistered(Application app) {
        // Looks through every receiver registered on the application's shadow for a
        // CoverageReceiver.
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.broadcastReceiver instanceof CoverageReceiver);
    }

    @Test
    public void onlyJsCoveragePropertyTrueTakesTheCoverageBranch() {
        Application app = RuntimeEnvironment.getApplication();
        // The harness property is "true" in both runs. Only the coverage property changes, and the
        // value "1" is not taken as enabled.
        ShadowSystemProperties.override("persist.sys.test_harness", "true");
        ShadowSystemProperties.override("persist.ovr.e2e.js_coverage.gauntlet.enable", "1");
        Robolectric.setupActivity(AccountsCenterActivity.class);
        assertFalse(coverageReceiverRegistered(app));

        // The cached flag has to be cleared again; otherwise the second activity would reuse the
        // value read during the first run and never see "true".
        E2eFlags.jsCoverageEnabled = null;
        ShadowSystemProperties.override("persist.ovr.e2e.js_coverage.gauntlet.enable", "true");
        Robolectric.setupActivity(AccountsCenterActivity.class);
        assertTrue(coverageReceiverRegistered(app));
    }

    @Test
    public void splashHiddenWithFalseClearsListenerAndTellsSplashModule() {
        ReactActivity screen = Robolectric.setupActivity(AccountsCenterActivity.class);
        // Takes the splash module's native callback and clears it, so that only calls made by
        // onExit are counted.
        CxxCallbackImpl callback = ((ModuleHandle) screen.hostHolder.currentContext().getModule(SplashScreenModule.class)).callback;
        callback.calls.clear();
        LayoutListener listener = new NewLayoutListener(screen.reactHostState);
        screen.splashHolder.setListener(listener);

        // onExit(true) keeps the listener and sends nothing, while onExit(false) clears the
        // listener and calls the splash module once.
        screen.reactHostState.onExit.apply(true);
        assertSame(listener, screen.splashHolder.listener);
        assertTrue(callback.calls.isEmpty());

        screen.reactHostState.onExit.apply(false);
        assertNull(screen.splashHolder.listener);
        assertEquals(1, callback.calls.size());
        // The single call carries one argument, the event name "onSplashScreenHidden".
        assertArrayEquals(new Object[] {"onSplashScreenHidden"}, callback.calls.get(0));
    }
}
