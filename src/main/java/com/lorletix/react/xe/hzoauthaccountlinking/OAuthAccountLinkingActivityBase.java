/*
 * Holds the state shared by the account-linking activities and the steps that end the flow.
 * Subclasses fill queryRunner and sessionParams in onCreate. fetchLoginUrl copies the integration
 * id from the intent into integrationId and runs the login-URL query. reportAuthEvent reads
 * sessionParams and integrationId to send a telemetry event. pendingPromise is static, so every
 * instance shares one promise; finishWithResult resolves or rejects it, may post a notification,
 * sets the activity result and then clears it.
 */
package com.lorletix.react.xe.hzoauthaccountlinking;

import app.media.AuthEvent;
import app.media.AuthEventData;
import app.media.AuthState;
import app.media.BridgeUtils;
import app.media.BroadcastSender;
import app.media.CancelNotificationTask;
import app.media.Defaults;
import app.media.FetchLoginUrlQuery;
import app.media.IntentUtils;
import app.media.LazyFactory;
import app.media.LazyHolder;
import app.media.Logger;
import app.media.MapEntries;
import app.media.MapUtils;
import app.media.ExpiryTimes;
import app.media.NotificationHelper;
import app.media.NotificationScheduler;
import app.media.OAuthCallback;
import app.media.ParamsBuilder;
import app.media.QueryRequest;
import app.media.QueryRunner;
import app.media.ReactUtils;
import app.media.ObjectFactories;
import app.media.TelemetryPayload;
import app.media.VrNotificationExtender;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;

import horizonos.os.telemetry.TelemetryManager;

import java.util.AbstractCollection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class OAuthAccountLinkingActivityBase extends FragmentActivity {
    /**
     * Stays empty until fetchLoginUrl runs, so events reported before then carry an empty id.
     */
    public String integrationId = "";
    public final LazyHolder lazyHolder;
    /**
     * Only one flow's promise can be tracked at a time; finishWithResult and onDestroy both set it
     * back to null after settling it.
     */
    public static Promise pendingPromise;
    public QueryRunner queryRunner;
    /**
     * Starts as an empty bundle, so reads made before a subclass replaces it return null or
     * defaults rather than failing.
     */
    public Bundle sessionParams = new Bundle(0);

    public OAuthAccountLinkingActivityBase() {
        super();
        LazyFactory factory = new LazyFactory(this, Defaults.FLAGS);
        this.lazyHolder = new LazyHolder<>(factory);
    }

    /**
     * A missing source, token_source or ad_id becomes an empty string in the map. An explicit
     * expiryTime wins over the session's expiry_time, which defaults to 0 when absent.
     */
    public static final void reportAuthEvent(OAuthAccountLinkingActivityBase base, AuthEvent event, Long expiryTime, String errorCode, String detail) {
        String source = base.sessionParams.getString("source");
        Map map = MapUtils.mutableMapOf(MapEntries.pairOf("source", source == null ? "" : source));
        String tokenSource = base.sessionParams.getString("token_source");
        map.put("token_source", tokenSource == null ? "" : tokenSource);
        String adId = base.sessionParams.getString("ad_id");
        map.put("ad_id", adId != null ? adId : "");
        map.put("app_session_id", String.valueOf(base.sessionParams.getString("app_session_id")));
        long expiry = expiryTime == null ? base.sessionParams.getLong("expiry_time", 0L) : expiryTime.longValue();
        String id = base.integrationId;
        // The current time passes through ExpiryTimes.toExpiryTime before the comparison. With now
        // converted to 1000, an expiry of 1000 gives AUTHENTICATED_EXPIRED, because equality
        // counts as expired, and 1001 gives AUTHENTICATED_ACTIVE.
        long now = ExpiryTimes.toExpiryTime(System.currentTimeMillis());
        // No expiry means the account was never linked
        AuthState state = expiry == 0L ? AuthState.UNAUTHENTICATED
                : expiry <= now ? AuthState.AUTHENTICATED_EXPIRED : AuthState.AUTHENTICATED_ACTIVE;
        AuthEventData eventData = new AuthEventData(state, event, id, errorCode, detail, map);
        TelemetryManager.reportPlatformEvent(120034, new TelemetryPayload(eventData, 3));
    }

    /**
     * Reads the id from the intent on each call and stores it in integrationId, so later telemetry
     * carries it even when the query is skipped.
     */
    public final void fetchLoginUrl() {
        String id;
        Intent intent = this.getIntent();
        if(intent == null) {
            id = null;
        }
        else {
            id = intent.getStringExtra("oauth_integration_id");
        }

        if(id == null) {
            id = "";
        }

        this.integrationId = id;
        QueryRunner runner = this.queryRunner;
        // With no runner the method returns after storing the id, and no query or result follows;
        // subclasses must assign queryRunner first.
        if(runner == null) {
            return;
        }

        ParamsBuilder params = new ParamsBuilder();
        params.put("oauth_integration_id", id);
        // The runner was checked non-null above, so surface is always "hzos" here.
        params.put("surface", this.queryRunner != null ? "hzos" : null);
        String adId = this.sessionParams.getString("ad_id");
        params.put("ad_id", adId != null ? adId : "");
        // The query's outcome is delivered to the OAuthCallback built here; this method itself
        // returns nothing.
        runner.run(this, new QueryRequest(params, FetchLoginUrlQuery.class, "OAuthAccountLinkingGetLoginURLQuery"), new OAuthCallback(this, 3));
    }

    /**
     * The user consented: the flow goes on to the login URL.
     */
    public final void onConsentApproved() {
        fetchLoginUrl();
    }

    /**
     * resultCode RESULT_OK is success: it broadcasts THIRD_PARTY_ACCOUNTS_CHANGED and
     * resolves the promise. Any other code rejects with the "error" extra of data, or "" if it is
     * absent, and broadcasts CANCELED. On that path data must not be null. This method does not
     * finish the activity; callers do.
     */
    public final void finishWithResult(int resultCode, Intent data) {
        // Toasts are opt-in: with no show_toast extra, or no intent, neither branch posts a
        // notification.
        boolean showToast = false;
        Intent intent = this.getIntent();
        if(intent != null) {
            showToast = intent.getBooleanExtra("show_toast", false);
        }

        String appDisplayName;
        intent = this.getIntent();
        if(intent == null) {
            appDisplayName = null;
        }
        else {
            appDisplayName = intent.getStringExtra("app_display_name");
        }

        // An absent app_display_name becomes an empty string, which is still passed as the format
        // argument of the success message.
        if(appDisplayName == null) {
            appDisplayName = "";
        }

        intent = this.getIntent();
        if(intent != null) {
            intent.getExtras();
        }

        // The broadcast is sent whether or not a promise is pending, and before it is resolved.
        if(resultCode == RESULT_OK) {
            BroadcastSender.send(this, new Intent(), "com.lorletix.accountcenter.THIRD_PARTY_ACCOUNTS_CHANGED");
            Promise promise = OAuthAccountLinkingActivityBase.pendingPromise;
            if(promise != null) {
                promise.resolve("success");
            }

            if(showToast) {
                AbstractCollection actions = ObjectFactories.newArrayList();
                AbstractCollection persons = ObjectFactories.newArrayList();
                NotificationScheduler scheduler;
                // The scheduler singleton is created lazily under the class lock, so both branches
                // of this method share one instance and its executor.
                synchronized(NotificationScheduler.class) {
                    scheduler = NotificationScheduler.instance;
                    if(scheduler == null) {
                        scheduler = new NotificationScheduler(4);
                        NotificationScheduler.instance = scheduler;
                    }
                }

                String message = this.getString(2131623994, appDisplayName);
                VrNotificationExtender extender = new VrNotificationExtender(0);
                Notification.Builder builder = BridgeUtils.createNotificationBuilder(this, message);
                IntentUtils.setContentIntent(builder, null);
                VrNotificationExtender.attachToBuilder(builder, extender);
                // Sound is suppressed twice, on the attached extender and as the prevent_sound
                // extra on the builder.
                extender.soundEnabled = false;
                builder.getExtras().putBoolean("prevent_sound", true);
                ReactUtils.setSmallIconOnly(builder);
                BridgeUtils.applyDefaults(builder);
                BridgeUtils.applyFlags(builder);
                for(Notification.Action action : (AbstractCollection<Notification.Action>) actions) {
                    builder.addAction(action);
                }

                for(Person person : (AbstractCollection<Person>) persons) {
                    builder.addPerson(person);
                }

                builder.extend(extender);
                NotificationManager channelManager = (NotificationManager) this.getSystemService("notification");
                if(channelManager != null) {
                    // The channel, named from a string resource, is created before notify is
                    // called.
                    NotificationHelper.createChannel(channelManager, this, this.getString(2131624019));
                }

                NotificationManager notifyManager = (NotificationManager) this.getSystemService("notification");
                if(notifyManager == null) {
                    Logger.warn("AbstractVrNotifBuilder", "Notification manager is could not be returned, can not toast!");
                }
                else {
                    Notification notification = builder.build();
                    // Posted with a null tag and id -1; the cancel task scheduled below receives
                    // only the manager.
                    notifyManager.notify(null, -1, notification);
                    NotificationManager cancelManager = (NotificationManager) this.getSystemService("notification");
                    if(cancelManager != null) {
                        // Remove the toast after two minutes
                        CancelNotificationTask task = new CancelNotificationTask(cancelManager);
                        scheduler.executor.schedule(task, TimeUnit.MILLISECONDS, 120000L);
                    }
                }
            }
        }
        else {
            String error = "";
            // An error extra of LOGIN_CANCELLED_BY_USER, for example, becomes the rejection
            // message unchanged.
            String errorExtra = data.getStringExtra("error");
            if(errorExtra != null) {
                error = errorExtra;
            }

            Promise promise = OAuthAccountLinkingActivityBase.pendingPromise;
            if(promise != null) {
                promise.reject(error);
            }

            // Unlike the success branch, here the promise is settled before the broadcast.
            BroadcastSender.send(this, new Intent(), "com.lorletix.accountcenter.CANCELED");
            if(showToast) {
                AbstractCollection actions = ObjectFactories.newArrayList();
                AbstractCollection persons = ObjectFactories.newArrayList();
                NotificationScheduler scheduler;
                synchronized(NotificationScheduler.class) {
                    scheduler = NotificationScheduler.instance;
                    if(scheduler == null) {
                        scheduler = new NotificationScheduler(4);
                        NotificationScheduler.instance = scheduler;
                    }
                }

                // The failure message takes no format argument, so appDisplayName plays no part on
                // this branch.
                String message = this.getString(2131623993);
                VrNotificationExtender extender = new VrNotificationExtender(0);
                Notification.Builder builder = BridgeUtils.createNotificationBuilder(this, message);
                IntentUtils.setContentIntent(builder, null);
                VrNotificationExtender.attachToBuilder(builder, extender);
                extender.soundEnabled = false;
                builder.getExtras().putBoolean("prevent_sound", true);
                ReactUtils.setSmallIconOnly(builder);
                BridgeUtils.applyDefaults(builder);
                BridgeUtils.applyFlags(builder);
                for(Notification.Action action : (AbstractCollection<Notification.Action>) actions) {
                    builder.addAction(action);
                }

                for(Person person : (AbstractCollection<Person>) persons) {
                    builder.addPerson(person);
                }

                builder.extend(extender);
                NotificationManager channelManager = (NotificationManager) this.getSystemService("notification");
                if(channelManager != null) {
                    NotificationHelper.createChannel(channelManager, this, this.getString(2131624019));
                }

                NotificationManager notifyManager = (NotificationManager) this.getSystemService("notification");
                if(notifyManager == null) {
                    Logger.warn("AbstractVrNotifBuilder", "Notification manager is could not be returned, can not toast!");
                }
                else {
                    Notification notification = builder.build();
                    notifyManager.notify(null, -1, notification);
                    NotificationManager cancelManager = (NotificationManager) this.getSystemService("notification");
                    if(cancelManager != null) {
                        // Remove the toast after two minutes
                        CancelNotificationTask task = new CancelNotificationTask(cancelManager);
                        scheduler.executor.schedule(task, TimeUnit.MILLISECONDS, 120000L);
                    }
                }
            }
        }

        // The result is set after either branch. The static promise is then cleared, so onDestroy,
        // which rejects any promise still pending, does not settle it a second time.
        this.setResult(resultCode, data);
        OAuthAccountLinkingActivityBase.pendingPromise = null;
    }
}
