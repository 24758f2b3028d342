/*
 * Shows toasts as Android notifications carrying VR-specific fields, for calls from JavaScript
 * through two bridge methods. createToast reads optional fields from the options map, maps the
 * icon and duration enums to a drawable and a NotificationDuration, optionally builds a broadcast
 * PendingIntent for a route, then fills a Notification.Builder and a VrNotificationExtender side
 * by side and posts the result under a fresh id from NotificationIds.counter.
 * createDismissibleGuidingToast follows the same builder sequence but adds a close action, a fixed
 * CALLING duration and no sound, and posts under the caller's tag and toastId. Both resolve the
 * promise with null on success and reject it only on IllegalArgumentException.
 */
package com.facebook.react.panelapp;

import app.media.BaseModule;
import app.media.BridgeUtils;
import app.media.BundleUtils;
import app.media.ContextHelper;
import app.media.Logger;
import app.media.ModuleContext;
import app.media.NoReflection;
import app.media.NotificationDuration;
import app.media.NotificationHelper;
import app.media.NotificationIds;
import app.media.ReactUtils;
import app.media.StringFormat;
import app.media.ObjectFactories;
import app.media.ToastDuration;
import app.media.ToastIcon;
import app.media.VrNotificationExtender;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.lorletix.accountscenter.R;

import java.util.AbstractCollection;

@ReactModule(name = ToasterModule.NAME)
public final class ToasterModule extends BaseModule implements TurboModule {
    public static final String NAME = "ToasterModule";

    public ToasterModule(ModuleContext context) {
        super(context);
    }

    public ToasterModule(ModuleContext context, int ignored) {
        super(context);
    }

    public ToasterModule(ModuleContext context, int ignored, int alsoIgnored) {
        super(context);
    }

    @Override
    public final String getName() {
        return NAME;
    }

    @ReactMethod
    public final void createToast(double toastId, ReadableMap toastOptions, Promise promise) {
        String appIconUri = null;
        ToastDuration toastDuration = null;
        ToastIcon toastIcon = null;
        String id = null;
        String mediaAttachmentUri = null;
        String message = null;
        String routePackageUri = null;
        String routeParams = null;
        String title = null;
        // Resolved once and shared by the route intent, the builder and both system service
        // lookups.
        Context context = ContextHelper.getContext(this);
        // Boxed so an absent or null suppressSound key can be told apart from an explicit false
        // until it defaults below.
        Boolean suppressSoundOption = null;
        try {
            boolean suppressSound;
            // A null options map leaves every field null, giving a notification with no text, icon
            // choice, duration or route, and with sound on.
            if (toastOptions != null) {
                // Optional keys are read only when present and non-null, so an absent key and an
                // explicit null both leave the local at null.
                if (toastOptions.hasKey("appIconUri") && !toastOptions.isNull("appIconUri")) {
                    appIconUri = toastOptions.getString("appIconUri");
                }
                if (toastOptions.hasKey("duration") && !toastOptions.isNull("duration")) {
                    toastDuration = ToastDuration.getEnum(toastOptions.getString("duration"));
                }
                if (toastOptions.hasKey("icon") && !toastOptions.isNull("icon")) {
                    toastIcon = ToastIcon.getEnum(toastOptions.getString("icon"));
                }
                // Unlike the optional keys, id and title are read with no presence check.
                id = toastOptions.getString("id");
                if (toastOptions.hasKey("mediaAttachmentUri") && !toastOptions.isNull("mediaAttachmentUri")) {
                    mediaAttachmentUri = toastOptions.getString("mediaAttachmentUri");
                }
                if (toastOptions.hasKey("message") && !toastOptions.isNull("message")) {
                    message = toastOptions.getString("message");
                }
                if (toastOptions.hasKey("routePackageUri") && !toastOptions.isNull("routePackageUri")) {
                    routePackageUri = toastOptions.getString("routePackageUri");
                }
                if (toastOptions.hasKey("routeParams") && !toastOptions.isNull("routeParams")) {
                    routeParams = toastOptions.getString("routeParams");
                }
                if (toastOptions.hasKey("suppressSound") && !toastOptions.isNull("suppressSound")) {
                    suppressSoundOption = toastOptions.getBoolean("suppressSound");
                }
                title = toastOptions.getString("title");
                // A missing or null suppressSound defaults to false, so sound plays unless the
                // caller opts out.
                suppressSound = suppressSoundOption != null ? suppressSoundOption : false;
            } else {
                suppressSound = false;
            }
            String logoUri = null;
            PendingIntent contentIntent = null;
            NotificationDuration duration = null;
            String imageUri = null;
            String contentText = null;
            // -1 marks that no icon was chosen; it later selects between setSmallIcon and
            // ReactUtils.setSmallIconOnly.
            int smallIcon = -1;
            AbstractCollection<Notification.Action> actions = ObjectFactories.newArrayList();
            AbstractCollection<Person> people = ObjectFactories.newArrayList();
            // An empty message is treated like a missing one and leaves contentText null.
            if (message != null && !message.isEmpty()) {
                contentText = message;
            }
            if (toastIcon != null) {
                // Cases follow ToastIcon's declaration order through ordinal(), so reordering or
                // inserting constants in ToastIcon changes which drawable each name gets; for
                // example ordinal 2 gives ic_notif_chat.
                switch (toastIcon.ordinal()) {
                    case 0:
                        smallIcon = R.drawable.ic_notif_accessibility;
                        break;
                    case 1:
                        smallIcon = R.drawable.ic_notif_avatar;
                        break;
                    case 2:
                        smallIcon = R.drawable.ic_notif_chat;
                        break;
                    case 3:
                        smallIcon = R.drawable.ic_notif_check_alt;
                        break;
                    case 4:
                        smallIcon = R.drawable.ic_notif_download;
                        break;
                    case 5:
                        smallIcon = R.drawable.ic_notif_error;
                        break;
                    case 6:
                        smallIcon = R.drawable.ic_notif_fitness;
                        break;
                    case 7:
                        smallIcon = R.drawable.ic_notif_gear;
                        break;
                    case 8:
                        smallIcon = R.drawable.ic_notif_hand_tracking_on;
                        break;
                    case 9:
                        smallIcon = R.drawable.ic_notif_headset_casting;
                        break;
                    case 10:
                        smallIcon = R.drawable.ic_notif_home;
                        break;
                    case 11:
                        smallIcon = R.drawable.ic_notif_info;
                        break;
                    case 12:
                        smallIcon = R.drawable.ic_notif_library;
                        break;
                    case 13:
                        smallIcon = R.drawable.ic_notif_gallery;
                        break;
                    case 14:
                        smallIcon = R.drawable.ic_notif_microphone;
                        break;
                    case 15:
                        smallIcon = R.drawable.ic_notif_pac_cont;
                        break;
                    case 16:
                        smallIcon = R.drawable.ic_notif_party;
                        break;
                    case 17:
                        smallIcon = R.drawable.ic_notif_passthrough;
                        break;
                    case 18:
                        smallIcon = R.drawable.ic_notif_phone;
                        break;
                    case 19:
                        smallIcon = R.drawable.ic_notif_store;
                        break;
                    case 20:
                        smallIcon = R.drawable.ic_notif_tv;
                        break;
                    default:
                        // Reached for any ordinal above 20, that is a ToastIcon constant with no
                        // drawable listed here.
                        throw StringFormat.illegalArgument("Invalid toast icon: ", toastIcon.toString());
                }
            }
            if (toastDuration != null) {
                // Also ordinal based: ToastDuration's first three constants map to DEFAULT, LONG
                // and SHORT in that order, so that order in ToastDuration must stay as it is.
                switch (toastDuration.ordinal()) {
                    case 0:
                        duration = NotificationDuration.DEFAULT;
                        break;
                    case 1:
                        duration = NotificationDuration.LONG;
                        break;
                    case 2:
                        duration = NotificationDuration.SHORT;
                        break;
                    default:
                        throw StringFormat.illegalArgument("Invalid toast duration: ", toastDuration.name());
                }
            }
            boolean playSound = !suppressSound;
            // A route makes the toast clickable: the VR shell launches the given package with the params.
            if (routeParams != null || routePackageUri != null) {
                // Either route part alone is enough; a missing package falls back to this app's
                // own package name and missing params become empty.
                if (routePackageUri == null) {
                    routePackageUri = context.getPackageName();
                }
                if (routeParams == null) {
                    routeParams = "";
                }
                // Used as the PendingIntent request code, so toasts with equal id, title, message
                // and route share one. A null part is concatenated as "null", e.g. id "a", title
                // "b", no message and route "p", "" gives "a-b-null-p-".
                int requestCode = (id + "-" + title + "-" + message + "-" + routePackageUri + "-" + routeParams).hashCode();
                // The PendingIntent is built only when a context exists; otherwise the toast posts
                // without a click target.
                if (context != null) {
                    // Targets the shell package explicitly, passing the route package as a parsed
                    // Uri under intent_data and the params as a plain string under uri.
                    Intent launchIntent = new Intent("com.lorletix.vrshell.intent.action.LAUNCH").setPackage("com.lorletix.vrshell").putExtra("intent_data", Uri.parse(routePackageUri)).putExtra("uri", routeParams);
                    // Without FLAG_UPDATE_CURRENT, a PendingIntent already held for the same
                    // request code and matching intent keeps its original extras, so the request
                    // code must change whenever the route changes.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE);
                    if (broadcast != null) {
                        contentIntent = broadcast;
                    }
                }
            }
            if (mediaAttachmentUri != null) {
                imageUri = mediaAttachmentUri;
            }
            if (appIconUri != null) {
                logoUri = appIconUri;
            }
            // The extender collects VR fields that builder.extend applies at the end; several of
            // them are also written into the builder's extras bundle under string keys.
            VrNotificationExtender vrNotificationExtender = new VrNotificationExtender(0);
            Notification.Builder builder = BridgeUtils.createNotificationBuilder(context, title);
            NoReflection.setContentText(builder, contentText);
            VrNotificationExtender.attachToBuilder(builder, vrNotificationExtender);
            if (playSound) {
                vrNotificationExtender.soundEnabled = true;
            } else {
                vrNotificationExtender.soundEnabled = false;
                // Muting is recorded twice, on the extender and as a prevent_sound extra on the
                // builder.
                builder.getExtras().putBoolean("prevent_sound", true);
            }
            // A non-empty id becomes the notification type, both on the extender and in the
            // notification-type extra.
            if (id != null && !TextUtils.isEmpty(id)) {
                vrNotificationExtender.notificationType = id;
                builder.getExtras().putString("oculus_notification_type", id);
            }
            if (duration != null) {
                vrNotificationExtender.duration = duration;
                // Stores the enum's name, for example LONG, so readers of the extras get a string
                // rather than the enum.
                builder.getExtras().putString("aui_notif_duration", duration.name());
            }
            // A chosen icon also sets has_small_icon; otherwise ReactUtils.setSmallIconOnly
            // supplies the icon.
            if (smallIcon != -1) {
                builder.setSmallIcon(smallIcon);
                builder.getExtras().putBoolean("has_small_icon", true);
            } else {
                ReactUtils.setSmallIconOnly(builder);
            }
            BridgeUtils.applyDefaults(builder);
            if (contentIntent != null) {
                builder.setContentIntent(contentIntent);
            }
            BridgeUtils.applyFlags(builder);
            for (Notification.Action action : actions) {
                builder.addAction(action);
            }
            for (Person person : people) {
                builder.addPerson(person);
            }
            if (imageUri != null) {
                vrNotificationExtender.mediaUri = imageUri;
            }
            if (logoUri != null) {
                vrNotificationExtender.appIconUri = logoUri;
            }
            // Applies the extender once all of its fields have been assigned.
            builder.extend(vrNotificationExtender);
            // The channel is created before posting, named from the
            // default_notification_channel_name resource; a null manager skips channel creation.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null) {
                NotificationHelper.createChannel(notificationManager, context, context.getString(com.lorletix.accountscenter.R.string.default_notification_channel_name));
            }
            // The manager is looked up and checked again; if it is null the toast is only logged
            // and the promise still resolves.
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
            if (notificationManager2 == null) {
                Logger.warn("AbstractVrNotifBuilder", "Notification manager is could not be returned, can not toast!");
            } else {
                Notification notification = builder.build();
                // A null tag with an incrementing counter id gives each toast its own slot, so
                // none replaces another.
                notificationManager2.notify(null, NotificationIds.counter.incrementAndGet(), notification);
            }
            // Resolves with null once posting was attempted, including when the manager was
            // missing.
            promise.resolve(null);
        } catch (IllegalArgumentException e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public final void createDismissibleGuidingToast(double toastId, ReadableMap guidingToastOptions, Promise promise) {
        String drawableIdentifier = null;
        String message = null;
        String tag = null;
        String title = null;
        Context context = ContextHelper.getContext(this);
        try {
            if (guidingToastOptions != null) {
                if (guidingToastOptions.hasKey("drawableIdentifier") && !guidingToastOptions.isNull("drawableIdentifier")) {
                    drawableIdentifier = guidingToastOptions.getString("drawableIdentifier");
                }
                if (guidingToastOptions.hasKey("message") && !guidingToastOptions.isNull("message")) {
                    message = guidingToastOptions.getString("message");
                }
                // As in createToast, tag and title are read with no presence check while the other
                // keys are optional.
                tag = guidingToastOptions.getString("tag");
                title = guidingToastOptions.getString("title");
            }
            String mediaUri = null;
            AbstractCollection<Notification.Action> actions = ObjectFactories.newArrayList();
            AbstractCollection<Person> people = ObjectFactories.newArrayList();
            // Java narrows the double toward zero, so 7.9 becomes 7 and values beyond the int
            // range clamp to its limits; a result of 0 later means a counter id is used instead.
            int notificationId = (int) toastId;
            Icon closeIcon = Icon.createWithResource(context, R.drawable.oc_icon_close_filled_24);
            // The dismiss broadcast wraps an empty Intent with request code 0, so every guiding
            // toast gets the same PendingIntent.
            PendingIntent dismissIntent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(closeIcon, "icon_action", dismissIntent);
            Bundle actionExtras = BundleUtils.newBundle();
            // The close action carries three guiding-action extras: not a long primary button, not
            // the primary guiding action, and enabled.
            actionExtras.putBoolean("primary_button_long_type", false);
            actionExtras.putBoolean("primary_guiding_action", false);
            actionExtras.putBoolean("guiding_action_is_enabled", true);
            actions.add(actionBuilder.addExtras(actionExtras).build());
            if (!TextUtils.isEmpty(drawableIdentifier)) {
                mediaUri = StringFormat.concat("android.resource://", context.getPackageName(), "/drawable/", drawableIdentifier);
            }
            // Guiding toasts always use the CALLING duration and are always silent, with no caller
            // option for either.
            NotificationDuration duration = NotificationDuration.CALLING;
            VrNotificationExtender vrNotificationExtender = new VrNotificationExtender(0);
            Notification.Builder builder = BridgeUtils.createNotificationBuilder(context, title);
            NoReflection.setContentText(builder, message);
            VrNotificationExtender.attachToBuilder(builder, vrNotificationExtender);
            vrNotificationExtender.soundEnabled = false;
            builder.getExtras().putBoolean("prevent_sound", true);
            if (!TextUtils.isEmpty("guiding_toast_notification")) {
                // The type is fixed to guiding_toast_notification on both the extender and the
                // notification-type extra.
                vrNotificationExtender.notificationType = "guiding_toast_notification";
                builder.getExtras().putString("oculus_notification_type", "guiding_toast_notification");
            }
            vrNotificationExtender.duration = duration;
            builder.getExtras().putString("aui_notif_duration", duration.name());
            // No custom small icon is offered here, so ReactUtils.setSmallIconOnly always supplies
            // it.
            ReactUtils.setSmallIconOnly(builder);
            BridgeUtils.applyDefaults(builder);
            BridgeUtils.applyFlags(builder);
            for (Notification.Action action : actions) {
                builder.addAction(action);
            }
            for (Person person : people) {
                builder.addPerson(person);
            }
            if (mediaUri != null) {
                vrNotificationExtender.mediaUri = mediaUri;
            }
            builder.extend(vrNotificationExtender);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null) {
                NotificationHelper.createChannel(notificationManager, context, context.getString(com.lorletix.accountscenter.R.string.default_notification_channel_name));
            }
            // setProgress(0, 0, false) shows no progress bar and returns the same builder, which
            // is the one built below.
            Notification.Builder progress = builder.setProgress(0, 0, false);
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
            if (notificationManager2 == null) {
                Logger.warn("AbstractVrNotifBuilder", "Notification manager is could not be returned, can not toast!");
            } else {
                Notification notification = progress.build();
                // With a tag, a later call using the same tag and the same non-zero toastId
                // replaces this notification; a toastId of 0 takes a fresh counter id instead.
                notificationManager2.notify(tag, notificationId == 0 ? NotificationIds.counter.incrementAndGet() : notificationId, notification);
            }
            promise.resolve(null);
        } catch (IllegalArgumentException e) {
            promise.reject(e);
        }
    }
}
