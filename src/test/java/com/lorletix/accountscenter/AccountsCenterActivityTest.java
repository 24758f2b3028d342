/*
 * Launches AccountsCenterActivity through Robolectric and checks what its creation sets up. That
 * means immersive system UI, a React host shared through AppGlobals, the native modules,
 * performance markers and the memory listener. Clearing AppGlobals.reactHost before each test
 * makes the first launch create the host; later launches in the same test reuse it, which the
 * deep-link test depends on.
 */
package com.lorletix.accountscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.AppGlobals;
import app.media.PerfLoggerFactory;

import com.facebook.quicklog.QuickPerformanceLoggerProvider;
import com.facebook.react.panelapp.RelayAPIConfigModule;
import com.facebook.react.panelapp.ToasterModule;
import com.lorletix.react.ReactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountsCenterActivityTest {
    @Before
    public void setUp() {
        AppGlobals.reactHost = null;
    }

    private static ReactActivity launch(Uri data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountsCenterActivity.class).setData(data);
        // setup() takes the activity through creation until it is resumed and visible, so
        // everything onCreate installs is in place when this returns.
        return Robolectric.buildActivity(AccountsCenterActivity.class, intent).setup().get();
    }

    @Test
    public void startsImmersiveOnSharedHostWithModulesMarkersAndListeners() {
        ReactActivity screen = launch(null);

        View decor = screen.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertNotNull(AppGlobals.reactHost);
        // The activity's hostHolder is the same object as the global host, not a copy.
        assertSame(AppGlobals.reactHost, screen.hostHolder);
        // The host's memory pressure router holds exactly one listener, the global memoryListener.
        assertEquals(List.of(AppGlobals.memoryListener), AppGlobals.reactHost.memoryPressureRouter.listeners);
        assertNotNull(screen.hostHolder.currentContext().getModule(ToasterModule.class));
        assertNotNull(screen.hostHolder.currentContext().getModule(RelayAPIConfigModule.class));
        // Both markers must have entries for activity creation and for the start and end of host
        // creation. The joined entries serve as the failure message.
        Map<Integer, List<String>> markers = QuickPerformanceLoggerProvider.getQPLInstance().markers;
        for (int marker : new int[] {PerfLoggerFactory.REACT_SCREEN_MARKER, 374749922}) {
            String entries = String.join(" ", markers.get(marker));
            for (String name : new String[] {"activity_create@", "react_host_create_start@", "react_host_create_end@"}) {
                assertTrue(entries, entries.contains(name));
            }
        }
        // The global layout listener on the content view puts immersive mode back.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The flags are cleared first, so this check proves that the layout listener sets them
        // again.
        screen.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

        ReactActivity second = launch(null);
        // A second launch reuses the existing host and does not register the memory listener a
        // second time.
        assertSame(screen.hostHolder, second.hostHolder);
        assertEquals(1, AppGlobals.reactHost.memoryPressureRouter.listeners.size());
    }

    @Test
    public void deepLinkReachesDelegateOnlyWhenTheRunCreatedTheHost() {
        Uri link = Uri.parse("accountscenter:///add?token=b");

        // The first launch creates the host and passes the link to the deep link handler. The
        // second launch reuses the host, so its handler gets no link.
        assertEquals(link, launch(link).activityDelegate.deepLinkHandler().link);
        assertNull(launch(link).activityDelegate.deepLinkHandler().link);
    }
}
