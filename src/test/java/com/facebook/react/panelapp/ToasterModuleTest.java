/*
 * Tests ToasterModule's two notification calls through Robolectric's notification manager.
 * createToast reads the title, message, icon, duration, id, route and sound flag from a
 * JavaOnlyMap. It then posts a notification with VR extras and resolves the promise, or rejects it
 * with IllegalArgumentException and posts nothing when the icon or duration is unknown.
 * createDismissibleGuidingToast posts under a tag and numeric id, so a repeat with both can
 * replace the earlier notification. One PromiseImpl is shared by every call and records outcomes
 * in order.
 */
package com.facebook.react.panelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.media.ModuleContext;
import app.media.NotificationHelper;
import app.media.VrNotificationExtender;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.lorletix.accountscenter.R;
import com.lorletix.vrshell.ShellControlBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToasterModuleTest {
    private Application app;
    private ToasterModule module;
    private ShadowNotificationManager notifications;
    /** "resolved", or the error that rejected the promise, per call. */
    private final List<Object> outcomes = new ArrayList<>();
    /**
     * A resolve records "resolved", and a reject records its first argument, which is the error.
     */
    private final Promise promise = new PromiseImpl(values -> outcomes.add("resolved"), values -> outcomes.add(values[0]));

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        module = new ToasterModule(new ModuleContext(app));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void createToastPostsVrNotificationThatLaunchesRoute() throws Exception {
        // The shell receiver is registered before the toast, so the broadcast sent by the content
        // intent is caught in launches.
        ShellControlBroadcastReceiver shell = ShellControlBroadcastReceiver.register(app);
        module.createToast(0, JavaOnlyMap.of("title", "Hi", "message", "There", "icon", "CHAT", "duration", "LONG", "id", "my_type", "routeParams", "/x"), promise);

        assertEquals(List.of("resolved"), outcomes);
        Notification toast = notifications.getAllNotifications().get(0);
        assertEquals(1, notifications.size());
        // A toast is posted on a channel named "Notifications".
        assertEquals("Notifications", app.getSystemService(NotificationManager.class).getNotificationChannel(toast.getChannelId()).getName());
        Bundle extras = toast.extras;
        assertEquals("Hi", extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("There", extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The icon name "CHAT" selects ic_notif_chat and sets has_small_icon. The duration and id
        // are copied both into the top-level extras and into the VR bundle.
        assertEquals(R.drawable.ic_notif_chat, toast.getSmallIcon().getResId());
        assertTrue(extras.getBoolean("has_small_icon"));
        assertEquals("LONG", extras.getString("aui_notif_duration"));
        assertEquals("my_type", extras.getString("oculus_notification_type"));
        assertFalse(extras.containsKey("prevent_sound"));
        Bundle vr = extras.getBundle(VrNotificationExtender.EXTRA_VR);
        assertEquals("my_type", vr.getString("notification_type"));
        assertEquals("LONG", vr.getString("duration"));
        // Sound stays enabled because the map gave no suppressSound.
        assertTrue(vr.getBoolean("sound_enabled"));

        // Sending the content intent and idling delivers the launch broadcast. It carries the
        // route as "uri" and the app's package name, parsed as a Uri, as "intent_data".
        toast.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shell.launches.get(0);
        assertEquals("/x", launch.getStringExtra("uri"));
        assertEquals(Uri.parse(app.getPackageName()), launch.getParcelableExtra("intent_data", Uri.class));

        // The same id, title and message with another route launches that route.
        module.createToast(0, JavaOnlyMap.of("title", "Hi", "message", "There", "id", "my_type", "routeParams", "/y"), promise);
        // The second toast's own pending intent launches "/y", so it does not reuse the first
        // toast's route.
        notifications.getAllNotifications().get(1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/y", shell.launches.get(1).getStringExtra("uri"));
    }

    @Test
    public void toastWithoutIconGetsDefaultIconAndSuppressedSoundIsSilent() {
        module.createToast(0, JavaOnlyMap.of("title", "Hi", "id", "t", "suppressSound", true), promise);

        Notification toast = notifications.getAllNotifications().get(0);
        // With no icon the default icon is used and has_small_icon is false; the default of true
        // in the lookup makes a missing key fail the check.
        assertEquals(R.drawable.oc_icon_notifications_filled_24, toast.getSmallIcon().getResId());
        assertFalse(toast.extras.getBoolean("has_small_icon", true));
        // suppressSound sets prevent_sound at the top level and turns sound_enabled off in the VR
        // bundle.
        assertTrue(toast.extras.getBoolean("prevent_sound"));
        assertFalse(toast.extras.getBundle(VrNotificationExtender.EXTRA_VR).getBoolean("sound_enabled"));
        // With no routeParams the toast gets no content intent.
        assertNull(toast.contentIntent);
    }

    @Test
    public void unknownIconOrDurationRejectsAndPostsNothing() {
        module.createToast(0, JavaOnlyMap.of("title", "Hi", "id", "t", "icon", "NOPE"), promise);
        module.createToast(0, JavaOnlyMap.of("title", "Hi", "id", "t", "duration", "FOREVER"), promise);

        // Both calls are rejected, in order, with IllegalArgumentException, and neither posts
        // anything, so validation happens before the notification is posted.
        assertEquals(2, outcomes.size());
        assertTrue(outcomes.get(0) instanceof IllegalArgumentException);
        assertTrue(outcomes.get(1) instanceof IllegalArgumentException);
        assertEquals(0, notifications.size());
    }

    @Test
    public void guidingToastHasCloseActionAndReplacesSameTagAndId() {
        module.createDismissibleGuidingToast(5, JavaOnlyMap.of("tag", "guide", "title", "One"), promise);
        module.createDismissibleGuidingToast(5, JavaOnlyMap.of("tag", "guide", "title", "Two", "drawableIdentifier", "ic_notif_tv"), promise);

        assertEquals(List.of("resolved", "resolved"), outcomes);
        // The same tag "guide" with id 5 leaves a single notification, which holds the second
        // title.
        assertEquals(1, notifications.size());
        Notification toast = notifications.getNotification("guide", 5);
        assertEquals("Two", toast.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(NotificationHelper.CHANNEL_ID, toast.getChannelId());
        assertTrue(toast.extras.getBoolean("prevent_sound"));
        // A guiding toast always uses CHANNEL_ID, is silent, has the duration "CALLING" and a
        // fixed notification type. Its drawableIdentifier becomes an android.resource URI for that
        // drawable in the VR bundle's media_uri.
        assertEquals("CALLING", toast.extras.getString("aui_notif_duration"));
        assertEquals("guiding_toast_notification", toast.extras.getString("oculus_notification_type"));
        assertEquals("android.resource://com.lorletix.accountscenter/drawable/ic_notif_tv",
                toast.extras.getBundle(VrNotificationExtender.EXTRA_VR).getString("media_uri"));
        // The toast has exactly one close action, titled "icon_action", with the close icon. The
        // action is enabled and is not primary; the default of true in the lookup proves the false
        // value is really set.
        Notification.Action close = toast.actions[0];
        assertEquals(1, toast.actions.length);
        assertEquals("icon_action", close.title);
        assertEquals(R.drawable.oc_icon_close_filled_24, close.getIcon().getResId());
        assertTrue(close.getExtras().getBoolean("guiding_action_is_enabled"));
        assertFalse(close.getExtras().getBoolean("primary_guiding_action", true));

        module.createDismissibleGuidingToast(0, JavaOnlyMap.of("tag", "fresh", "title", "A"), promise);
        module.createDismissibleGuidingToast(0, JavaOnlyMap.of("tag", "fresh", "title", "B"), promise);
        // With id 0, two posts under the same tag do not replace each other, so the count grows
        // from 1 to 3.
        assertEquals(3, notifications.size());
    }
}
