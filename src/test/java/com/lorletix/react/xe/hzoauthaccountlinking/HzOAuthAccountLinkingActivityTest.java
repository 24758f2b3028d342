/*
 * Runs HzOAuthAccountLinkingActivity end to end against a local AccountLinkingServer. Integration
 * 42 on that server supplies consent type, app id, redirect URI, scope and external id, and the
 * server's endpoint is passed through a system property. The activity's queries finish off the
 * main thread, so await polls a condition while idling the main looper, and awaitStarted captures
 * the first activity it starts, either a login URL or an app URL. Each outcome is read from the
 * result code and intent, the last broadcast and the telemetry recorded by TelemetryManager.
 * Failures end as RESULT_CANCELED with an error extra and a CANCELED broadcast; success returns
 * the token data.
 */
package com.lorletix.react.xe.hzoauthaccountlinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.media.AuthEvent;
import app.media.AuthEventData;
import app.media.AuthState;
import app.media.GetAccessTokenQuery;
import app.media.OAuthCallback;
import app.media.QueryResult;
import app.media.TelemetryPayload;

import com.facebook.react.bridge.PromiseImpl;
import com.lorletix.graph.AccountLinkingServer;
import com.lorletix.vrshell.ShellControlBroadcastReceiver;
import com.lorletix.accountscenter.Hosts;
import com.meta.rl.trust.service.consent.ConsentServiceStandIn;

import horizonos.os.telemetry.TelemetryManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HzOAuthAccountLinkingActivityTest {
    private Application app;
    private AccountLinkingServer server;
    private ConsentServiceStandIn consent;
    private ActivityController<HzOAuthAccountLinkingActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountLinkingServer.start(0);
        // The activity reads its graph endpoint from this property. tearDown clears the property
        // and stops the server, so each test gets its own.
        System.setProperty("accountscenter.graph_endpoint", server.endpoint());
        server.integrations.put("42", new JSONObject().put("consent_type", "UNIFIED_CONSENT").put("app_id", "app-42")
                .put("redirect_uri", "accountscenter://oauth").put("scope", "profile").put("external_id", "ext-42"));
        consent = Hosts.consent(app);
        // reported is static and keeps entries across launches, so it is emptied before each test;
        // events() reads it.
        TelemetryManager.reported.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("accountscenter.graph_endpoint");
    }

    private HzOAuthAccountLinkingActivity launch(Bundle extras) {
        // setup() runs create, start and resume, so the flow is under way when this returns. The
        // controller is kept so tests can deliver newIntent and call destroy.
        controller = Robolectric.buildActivity(HzOAuthAccountLinkingActivity.class, new Intent(app, HzOAuthAccountLinkingActivity.class).putExtras(extras)).setup();
        return controller.get();
    }

    private static Bundle extras(String integrationId, boolean showConsent) {
        Bundle extras = new Bundle();
        extras.putString("oauth_integration_id", integrationId);
        extras.putBoolean("show_consent", showConsent);
        return extras;
    }

    /** Runs the main looper until the condition holds, while the queries run on their thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times 10 ms, about five seconds. It idles the main looper after each
        // sleep so callbacks posted from the query thread run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * getNextStartedActivity consumes each started intent, so they are collected until one appears
     * or the activity finishes. Returns null when the activity finished without starting anything.
     */
    private Intent awaitStarted(Activity activity) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty() || activity.isFinishing();
        });
        return started.isEmpty() ? null : started.get(0);
    }

    /**
     * Checks the failure ending: the activity is finishing, the result is RESULT_CANCELED, the
     * error extra equals error (null allowed), and the most recent broadcast is CANCELED.
     */
    private void assertCanceled(Activity activity, String error) throws InterruptedException {
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(error, shadowOf(activity).getResultIntent().getStringExtra("error"));
        assertEquals("com.lorletix.accountcenter.CANCELED", lastBroadcast().getAction());
    }

    private Intent lastBroadcast() {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        return broadcasts.get(broadcasts.size() - 1);
    }

    /**
     * Every report must have 120034 as its first element and a TelemetryPayload second; the
     * payload data is collected in report order.
     */
    private List<AuthEventData> events() {
        List<AuthEventData> events = new ArrayList<>();
        for (Object[] report : TelemetryManager.reported) {
            assertEquals(120034, report[0]);
            events.add(((TelemetryPayload) report[1]).data);
        }
        return events;
    }

    @Test
    public void linksAccountThroughWebLoginAndShowsToast() throws Exception {
        Bundle extras = extras("42", false);
        extras.putBoolean("show_toast", true);
        extras.putString("app_display_name", "Example");
        HzOAuthAccountLinkingActivity activity = launch(extras);
        Intent login = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, login.getAction());
        // signIn maps the started login URL to a redirect URI. The manifest must route that URI to
        // this activity, and newIntent hands it over as the activity's next intent.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountLinkingServer.signIn(login.getDataString())));
        assertEquals(HzOAuthAccountLinkingActivity.class.getName(), app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        controller.newIntent(redirect);
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result.getStringExtra("access_token"));
        // The expiry is in epoch seconds, so it is compared with the current time divided by 1000.
        assertTrue(result.getIntExtra("access_token_expiry_time", 0) > System.currentTimeMillis() / 1000);
        assertEquals("ext-42", result.getStringExtra("external_id"));
        assertEquals("new_access_token", result.getStringExtra("result_type"));
        assertEquals("com.lorletix.accountcenter.THIRD_PARTY_ACCOUNTS_CHANGED", lastBroadcast().getAction());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification title is the string resource formatted with app_display_name. It is
        // looked up with a null tag and id -1, and idling two minutes removes it.
        assertEquals(app.getString(0x7f0e003a, "Example"), shadowOf(manager).getNotification(null, -1).extras.getString("android.title"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull("the toast goes after two minutes", shadowOf(manager).getNotification(null, -1));

        List<AuthEventData> events = events();
        AuthEventData last = events.get(events.size() - 1);
        assertEquals(AuthEvent.END_CODE_EXCHANGE, last.event);
        assertEquals(AuthState.AUTHENTICATED_ACTIVE, last.state);
        assertEquals(AuthEvent.START_GET_AUTH_URL, events.get(0).event);
        assertEquals(AuthState.UNAUTHENTICATED, events.get(0).state);
    }

    @Test
    public void withoutIntegrationIdEndsAsUserCancel() throws Exception {
        // An empty Bundle has no oauth_integration_id, and the flow ends as a user cancel rather
        // than a query failure.
        assertCanceled(launch(new Bundle()), "LOGIN_CANCELLED_BY_USER");
    }

    @Test
    public void launchesAppLoginUrlThatAnActivityResolves() throws Exception {
        server.integrations.get("42").put("app_login_url", "exampleapp://login");
        ComponentName handler = new ComponentName("com.example.app", "com.example.app.Login");
        // The app URL is used only when an activity resolves it. The handler is therefore
        // registered with a VIEW filter for the exampleapp scheme, and it needs CATEGORY_DEFAULT
        // to match an implicit start.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("exampleapp");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);

        Intent launched = awaitStarted(launch(extras("42", false)));
        // The started app URL has a state parameter appended.
        assertTrue(launched.getDataString().startsWith("exampleapp://login?state="));
        assertEquals(AuthEvent.START_APP_2_APP_FLOW, events().get(events().size() - 1).event);
    }

    @Test
    public void fallsBackToWebLoginWhenNoActivityResolvesAppUrl() throws Exception {
        server.integrations.get("42").put("app_login_url", "exampleapp://login");
        Intent launched = awaitStarted(launch(extras("42", false)));
        // With no resolving handler, the web login served by the local server is started instead.
        assertTrue(launched.getDataString().startsWith("http://localhost:"));
    }

    @Test
    public void withNeitherLoginUrlEndsWithNullLoginUrl() throws Exception {
        // With neither redirect_uri nor app_login_url there is no URL to open, so the flow ends
        // with NULL_LOGIN_URL.
        server.integrations.get("42").remove("redirect_uri");
        assertCanceled(launch(extras("42", false)), "NULL_LOGIN_URL");
    }

    @Test
    public void consentApprovedGoesOnToLogin() throws Exception {
        HzOAuthAccountLinkingActivity activity = launch(extras("42", true));
        Intent login = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, login.getAction());
        // UNIFIED_CONSENT leads to the third_party_account_linking flow. Its extras name the
        // integration as source, give its app_id and give the ACCOUNTS_CENTER entrypoint.
        assertEquals("third_party_account_linking", consent.queries.get(0).flowName);
        Bundle sent = consent.queries.get(0).extras;
        assertEquals("42", sent.getString("source"));
        assertEquals("app-42", sent.getString("app_id"));
        assertEquals("ACCOUNTS_CENTER", sent.getString("entrypoint"));
    }

    @Test
    public void xmetaConsentAsksForGdpWithIntegrationFields() throws Exception {
        server.integrations.get("42").put("consent_type", "XMETA_CONSENT");
        awaitStarted(launch(extras("42", true)));
        // XMETA_CONSENT switches to the gdp flow, which uses other extra keys for the integration
        // id and entrypoint.
        assertEquals("gdp", consent.queries.get(0).flowName);
        assertEquals("42", consent.queries.get(0).extras.getString("account_center_3p_integration_id"));
        assertEquals("ACCOUNTS_CENTER", consent.queries.get(0).extras.getString("x_meta_3p_oauth_entrypoint"));
    }

    @Test
    public void consentDeclinedOrClosedEndsWithConsentDenied() throws Exception {
        // A declined choice (false) and a closed dialog (null) both end with
        // CONSENT_DENIED_BY_USER.
        consent.choices.put("third_party_account_linking", false);
        assertCanceled(launch(extras("42", true)), "CONSENT_DENIED_BY_USER");
        consent.choices.put("third_party_account_linking", null);
        assertCanceled(launch(extras("42", true)), "CONSENT_DENIED_BY_USER");
    }

    @Test
    public void missingConsentInputEndsWithNullConsentInput() throws Exception {
        server.integrations.get("42").remove("consent_type");
        // Without consent_type the flow ends with NULL_CONSENT_INPUT before any consent query is
        // sent.
        assertCanceled(launch(extras("42", true)), "NULL_CONSENT_INPUT");
        assertTrue(consent.queries.isEmpty());
    }

    @Test
    public void failedQueryEndsWithItsMessage() throws Exception {
        // Integration 7 is unknown to the server, and the query's failure message becomes the
        // error extra word for word.
        assertCanceled(launch(extras("7", true)), "Unknown integration 7");
        HzOAuthAccountLinkingActivity activity = launch(extras("42", false));
        awaitStarted(activity);
        // A forged code on an otherwise well-formed redirect fails the code exchange. The server's
        // message is returned, and END_CODE_EXCHANGE is still reported.
        controller.newIntent(new Intent().setData(Uri.parse("accountscenter://oauth?code=forged&state=s")));
        assertCanceled(activity, "Invalid authorization code");
        assertEquals(AuthEvent.END_CODE_EXCHANGE, events().get(events().size() - 1).event);
    }

    @Test
    public void redirectWithErrorOrWithoutCodeEnds() throws Exception {
        HzOAuthAccountLinkingActivity activity = launch(extras("42", false));
        awaitStarted(activity);
        // An error parameter on the redirect counts as a user cancel and is reported as
        // END_AUTH_FLOW.
        controller.newIntent(new Intent().setData(Uri.parse("accountscenter://oauth?error=access_denied")));
        assertCanceled(activity, "LOGIN_CANCELLED_BY_USER");
        assertEquals(AuthEvent.END_AUTH_FLOW, events().get(events().size() - 1).event);

        activity = launch(extras("42", false));
        awaitStarted(activity);
        // A redirect with state but no code cancels with no error extra at all.
        controller.newIntent(new Intent().setData(Uri.parse("accountscenter://oauth?state=s")));
        assertCanceled(activity, null);
    }

    @Test
    public void tokenWithoutAccessTokenOrExpiryIsRejected() throws Exception {
        HzOAuthAccountLinkingActivity activity = launch(extras("42", false));
        JSONObject data = new JSONObject().put("xfb_oauth_account_linking_create_access_token", new JSONObject("{\"expiry_time\": 5}"));
        // Calls the token callback directly with a response that has expiry_time but no
        // access_token, without any network call.
        new OAuthCallback(activity, 1).onSuccess(new QueryResult(new GetAccessTokenQuery(data)));
        assertCanceled(activity, "NULL_ACCESS_TOKEN_OR_EXPIRY");
    }

    @Test
    public void authStateFollowsSessionExpiry() throws Exception {
        long nowSeconds = System.currentTimeMillis() / 1000;
        AuthState[] expected = {AuthState.AUTHENTICATED_EXPIRED, AuthState.AUTHENTICATED_ACTIVE};
        // Expiry is in epoch seconds: ten seconds in the past gives AUTHENTICATED_EXPIRED, and
        // 1000 seconds ahead gives AUTHENTICATED_ACTIVE.
        long[] expiries = {nowSeconds - 10, nowSeconds + 1000};
        for (int i = 0; i < 2; i++) {
            Bundle extras = extras("42", false);
            Bundle session = new Bundle();
            session.putLong("expiry_time", expiries[i]);
            session.putString("source", "store");
            extras.putBundle("session_parameters", session);
            // Cleared inside the loop so that the first event read belongs to this launch.
            TelemetryManager.reported.clear();
            launch(extras);
            await(() -> !TelemetryManager.reported.isEmpty());
            AuthEventData event = events().get(0);
            assertEquals(expected[i], event.state);
            assertEquals("store", event.session.get("source"));
            // The session's source is copied into the event, and the absent app_session_id is
            // reported as the string "null".
            assertEquals("null", event.session.get("app_session_id"));
        }
    }

    @Test
    public void destroyRejectsPendingPromise() throws Exception {
        List<Object> rejected = new ArrayList<>();
        HzOAuthAccountLinkingActivity activity = launch(extras("42", false));
        // pendingPromise is static on the base class. Destroying the activity must reject it with
        // "Activity destroyed" and reset it to null.
        OAuthAccountLinkingActivityBase.pendingPromise = new PromiseImpl(args -> { }, args -> rejected.add(args[0]));
        controller.destroy();
        assertEquals("Activity destroyed", rejected.get(0));
        assertNull(OAuthAccountLinkingActivityBase.pendingPromise);
    }

    @Test
    public void shellClosingTheModalEndsAsUserCancel() throws Exception {
        HzOAuthAccountLinkingActivity activity = launch(extras("42", false));
        awaitStarted(activity);
        // closeModal from the shell receiver ends the flow as a user cancel.
        ShellControlBroadcastReceiver.closeModal(app);
        assertCanceled(activity, "LOGIN_CANCELLED_BY_USER");
    }
}
