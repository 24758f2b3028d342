/*
 * Drives PanelActivity through Robolectric with deep-link intents and checks its two outcomes. An
 * accepted accountscenter link has its path and query stored under "uri" in the static
 * PendingLaunches map. Anything else sends exactly one launch broadcast to the shell receiver
 * instead. In both cases the activity is already finishing once create returns. setUp clears the
 * map before each test so that a link stored by one test is not seen by the next.
 */
package com.lorletix.accountscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import common.PendingLaunches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PendingLaunches.values.clear();
    }

    /**
     * Only creates the activity, with no start or resume, because the decision is made during
     * create. A null argument leaves the intent with no URI, which is the no-data case.
     */
    private Activity launch(String data) {
        Intent intent = new Intent(app, PanelActivity.class);
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        return Robolectric.buildActivity(PanelActivity.class, intent).create().get();
    }

    /**
     * Checks the rejected outcome. The activity is finishing and nothing is stored. Exactly one
     * broadcast went out: the LAUNCH action, aimed at the shell receiver, carrying the package's
     * apk URI.
     */
    private void assertBroadcastOnly(Activity activity) {
        assertTrue(activity.isFinishing());
        assertNull(PendingLaunches.values.get("uri"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent launch = broadcasts.get(0);
        assertEquals("com.lorletix.vrshell.intent.action.LAUNCH", launch.getAction());
        assertEquals("com.lorletix.vrshell.ShellControlBroadcastReceiver", launch.getComponent().getClassName());
        assertEquals("apk://com.lorletix.accountscenter", launch.getDataString());
    }

    @Test
    public void storesLinkWithExactParameters() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("accountscenter:///add?background_page=a&token=b&blob=c&auth_flow=d"));
        // The manifest must route a plain accountscenter VIEW intent to PanelActivity. The resolve
        // check uses an empty host while the launch uses "host"; the stored value drops scheme and
        // host either way.
        assertEquals(PanelActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity activity = launch("accountscenter://host/add?background_page=a&token=b&blob=c&auth_flow=d");
        assertTrue(activity.isFinishing());
        assertEquals("/add?background_page=a&token=b&blob=c&auth_flow=d", PendingLaunches.values.get("uri"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void storesEachAcceptedPath() {
        launch("accountscenter://x/add_accounts?flow=a&token=b&blob=c&auth_flow=d");
        assertEquals("/add_accounts?flow=a&token=b&blob=c&auth_flow=d", PendingLaunches.values.get("uri"));
        // A deeper path under single_sign_on_dialog is still accepted, while the sibling
        // connected_experiences/other is rejected in another test. Each accepted launch overwrites
        // the same "uri" key.
        launch("accountscenter://x/connected_experiences/single_sign_on_dialog/more?token=1&blob=2&auth_flow=3");
        assertEquals("/connected_experiences/single_sign_on_dialog/more?token=1&blob=2&auth_flow=3", PendingLaunches.values.get("uri"));
    }

    @Test
    public void broadcastsForWrongParameterSet() {
        // The parameter set must match exactly: the same add link with one extra parameter,
        // extra=e, is rejected.
        assertBroadcastOnly(launch("accountscenter://x/add?background_page=a&token=b&blob=c&auth_flow=d&extra=e"));
    }

    @Test
    public void broadcastsForOtherPath() {
        assertBroadcastOnly(launch("accountscenter://x/connected_experiences/other?token=1&blob=2&auth_flow=3"));
    }

    @Test
    public void broadcastsForOtherSchemeOrNoData() {
        // Only the accountscenter scheme is accepted. https with the same path and parameters
        // takes the broadcast path.
        assertBroadcastOnly(launch("https://x/add?background_page=a&token=b&blob=c&auth_flow=d"));
        // Both launches broadcast, and assertBroadcastOnly requires exactly one broadcast, so the
        // first one is cleared before the second launch.
        shadowOf(app).clearBroadcastIntents();
        assertBroadcastOnly(launch(null));
    }
}
