/*
 * Drives the app under Robolectric from system properties and prints what it did. start registers
 * the shell receiver and the consent host first, so every later step finds them, then runs an
 * activity launch, the API pickers, a dictation session and a module call, in that order, each
 * only when its property is set. After a last idle of the main looper it prints what the
 * Application recorded, the shell's launches and the consent queries. launch brings in
 * serveIntegration and linkAccount only for account-linking activities; they share the consent
 * field with start.
 */
package com.lorletix.accountscenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.media.ApiPicker;
import app.media.ApiVersionPicker;
import app.media.AppGlobals;
import app.media.FixedApiPicker;
import app.media.HandlerOwner;
import app.media.ModuleRegistry;
import app.media.QueryRunner;

import common.DictationListener;
import common.DictationMessage;
import common.PendingLaunches;

import com.facebook.quicklog.QuickPerformanceLoggerProvider;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.lorletix.assistant.api.OculusAssistantDictationSDK;
import com.lorletix.assistant.service.AssistantServiceStandIn;
import com.lorletix.graph.AccountLinkingServer;
import com.lorletix.react.ReactActivity;
import com.lorletix.react.xe.hzoauthaccountlinking.OAuthAccountLinkingActivityBase;
import com.lorletix.vrshell.ShellControlBroadcastReceiver;
import com.meta.rl.consent.api.aidl.ConsentFlowQueryParams;
import com.meta.rl.trust.service.consent.ConsentServiceStandIn;

import horizonos.os.telemetry.TelemetryManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Starts the app under Robolectric the way the launcher does and prints what it did. It is run
 * from the command line (see the README), not as a test:
 * <pre>
 * mvn -q test -Dtest=Start -Dactivity=PanelActivity -Ddata=accountscenter:///add?... -Dextra.name=value
 * </pre>
 * An extra's value "true" or "false" is a boolean, "long:N" a long, anything else a string; a name
 * "bundle.key" puts key into the Bundle extra bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Set by start before any step runs; serveIntegration puts the -Dconsent choices into it, and
     * start prints its queries at the end.
     */
    ConsentServiceStandIn consent;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before any step runs so that it sees the whole session; its launches are
        // printed at the end.
        ShellControlBroadcastReceiver shell = ShellControlBroadcastReceiver.register(app);
        consent = Hosts.consent(app);
        // The steps are optional and independent; several can run in one invocation, always in
        // this order.
        String activity = System.getProperty("activity");
        if (activity != null) {
            launch(app, activity);
        }
        String picker = System.getProperty("picker");
        if (picker != null) {
            pick(app, picker);
        }
        String dictation = System.getProperty("dictation");
        if (dictation != null) {
            dictate(app, dictation);
        }
        String module = System.getProperty("module");
        if (module != null) {
            callModule(app, module, System.getProperty("method"));
        }
        // Drains whatever is still queued on the main looper, such as posted callbacks, before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        printEffects(app);
        for (Intent launch : shell.launches) {
            System.out.println("shell launched: " + describe(launch));
        }
        for (ConsentFlowQueryParams query : consent.queries) {
            // Null or empty extras print as nothing after the flow name.
            System.out.println("consent flow asked: " + query.flowName + " " + (query.extras == null || query.extras.isEmpty() ? "" : query.extras));
        }
    }

    void launch(Application app, String name) throws Exception {
        // A name without a dot is looked up in this class's package, so both PanelActivity and a
        // full class name work; a name that does not resolve throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name.contains(".") ? name : "com.lorletix.accountscenter." + name);
        Intent intent = new Intent(app, type);
        String data = System.getProperty("data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        // Every -Dextra.* property becomes an extra, typed as extras describes.
        intent.putExtras(extras("extra."));
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null) {
            // Applied before the activity is built, so that its resources and configuration see
            // the qualifiers.
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        // Read before the build, because building a React screen can create the shared host;
        // printReactScreen uses it to say reused or created.
        boolean hostExisted = AppGlobals.reactHost != null;
        // Started before the activity is set up, so that the server is listening from the
        // activity's first lifecycle step.
        AccountLinkingServer server = OAuthAccountLinkingActivityBase.class.isAssignableFrom(type) ? serveIntegration(intent) : null;
        // setup runs create, start, postCreate, resume and visible in turn.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity started = controller.get();
        if (server != null) {
            linkAccount(app, controller, server);
        }
        // Printed after any linking flow, so that they show its final state; a missing result
        // intent prints as none.
        System.out.println("finishing: " + started.isFinishing());
        System.out.println("result: code " + shadowOf(started).getResultCode() + " " + describe(shadowOf(started).getResultIntent()));
        if (started instanceof ReactActivity) {
            printReactScreen((ReactActivity) started, hostExisted);
        }
    }

    /**
     * What a React screen's onCreate did: immersive mode, the shared host, its memory listeners,
     * the perf markers, the deep link handed to the delegate, and the window.
     */
    static void printReactScreen(ReactActivity screen, boolean hostExisted) {
        // Only the IMMERSIVE_STICKY bit decides the answer; flags 0x1006 print true because bit
        // 0x1000 is set, and the whole word is shown in hex.
        int flags = screen.getWindow().getDecorView().getSystemUiVisibility();
        System.out.println("immersive mode: " + ((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0) + " (system ui flags 0x" + Integer.toHexString(flags) + ")");
        // Module names come from the screen's current context, which holds the registry the host
        // built.
        System.out.println("react host: " + (hostExisted ? "reused " : "created ") + AppGlobals.reactHost + ", modules " + screen.hostHolder.currentContext().modules.keySet());
        System.out.println("memory listeners on the router: " + AppGlobals.reactHost.memoryPressureRouter.listeners);
        // One line per marker id with the strings logged for it.
        for (Map.Entry<Integer, List<String>> marker : QuickPerformanceLoggerProvider.getQPLInstance().markers.entrySet()) {
            System.out.println("perf marker " + marker.getKey() + ": " + marker.getValue());
        }
        System.out.println("deep link handed to the delegate: " + screen.activityDelegate.deepLinkHandler().link);
        // Only a GradientDrawable has its corner radius and colour printed; any other background
        // prints by its toString, a missing one as null.
        Drawable background = shadowOf(screen.getWindow()).getBackgroundDrawable();
        System.out.println("window: width " + screen.getWindow().getAttributes().width + ", requested orientation " + screen.getRequestedOrientation()
                + ", background " + (background instanceof GradientDrawable ? "rounded " + ((GradientDrawable) background).getCornerRadius() + " px, colour 0x" + Integer.toHexString(((GradientDrawable) background).getColor().getDefaultColor()) : background));
    }

    /**
     * Does the dictation client's caller part: hands in a listener that prints and subscribes once
     * bound; then the assistant service stand-in sends one interaction: LISTENING, a mic level
     * (the word's length) and a partial a word, the final text and IDLE.
     */
    void dictate(Application app, String text) throws Exception {
        // Registered first so that any bind the client makes reaches this host, which later sends
        // the messages.
        AssistantServiceStandIn service = Hosts.assistant(app);
        OculusAssistantDictationSDK sdk = new OculusAssistantDictationSDK(app);
        // The handler runs on the main looper, so these prints appear only when the looper is
        // idled below.
        sdk.listener = new DictationListener(new HandlerOwner(new Handler(Looper.getMainLooper()))) {
            public void onStart(String id) { System.out.println("dictation start: " + id); }
            public void onPartialTranscription(String id, String response) { System.out.println("dictation partial: " + id + " " + response); }
            public void onFinalTranscription(String id, String response) { System.out.println("dictation final: " + id + " " + response); }
            public void onStopped(String id) { System.out.println("dictation stopped: " + id); }
            public void onMicAudioLevel(String id, int level) { System.out.println("dictation mic level: " + id + " " + level); }
            public void onError(String id, String type, String message) { System.out.println("dictation error: " + id + " " + type + " " + message); }
        };
        // Subscription is deferred until the bind completes; the idle that follows lets that
        // happen, so the subscriptions exist before the first send.
        OculusAssistantDictationSDK.runWhenBound(sdk, () -> {
            for (DictationMessage message : new DictationMessage[] {sdk.stateMessage, sdk.partialResponseMessage, sdk.finalResponseMessage, sdk.micVolumeMessage, sdk.errorMessage}) {
                sdk.serviceConnection.subscribe(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // One Bundle is reused for every send, so each message also carries the keys set earlier:
        // the mic messages after the first word carry the previous partial, and the final and IDLE
        // messages carry the full text.
        Bundle message = new Bundle();
        message.putString("interactionId", "start-1");
        message.putString("transcriptionState", "LISTENING");
        service.send("DictationStateMessage", message);
        String said = "";
        // Trimming and splitting on runs of spaces leaves no empty words, so "hello  big world"
        // gives levels 5, 3, 5 and partials "hello", "hello big", "hello big world"; an all-blank
        // text gives one empty word, level 0 and an empty partial.
        for (String word : text.trim().split(" +")) {
            said = said.isEmpty() ? word : said + " " + word;
            message.putInt("micVolume", word.length());
            service.send("DictationMicVolumeMessage", message);
            message.putString("transcriptionResponse", said);
            service.send("DictationPartialResponseMessage", message);
        }
        // Sends no new text: the Bundle still holds the last partial, which is the whole text.
        service.send("DictationFinalResponseMessage", message);
        message.putString("transcriptionState", "IDLE");
        service.send("DictationStateMessage", message);
        // Flushes the listener callbacks that the client posted, so that they print before start
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Launches AccountsCenterActivity, which starts the shared host, takes the module that the host
     * registered under that name and calls its method as JavaScript does: a double is -Dtoast_id, a
     * ReadableMap the -Dopt.NAME=VALUE options ("true"/"false" a boolean, else a string), a String
     * -Dsandbox, and a promise or callback prints what it is given; a method that returns a value
     * (getConstants) prints it. A module that a package's module infos name also prints the names
     * that the host read from them.
     */
    void callModule(Application app, String name, String methodName) throws Exception {
        // Building AccountsCenterActivity starts the shared host; the registry of its current
        // context holds the modules by name.
        ModuleRegistry modules = Robolectric.buildActivity(AccountsCenterActivity.class).setup().get().hostHolder.currentContext();
        Object module = modules.modules.get(name);
        // Names that come from a package's module infos also print the whole set the host read.
        if (modules.moduleInfos.containsKey(name)) {
            System.out.println("module infos: " + modules.moduleInfos.keySet());
        }
        JavaOnlyMap options = new JavaOnlyMap();
        for (String key : System.getProperties().stringPropertyNames()) {
            // Only an exact lowercase true or false becomes a Boolean; -Dopt.silent=TRUE stays the
            // string TRUE.
            if (key.startsWith("opt.")) {
                String value = System.getProperty(key);
                options.put(key.substring(4), value.equals("true") || value.equals("false") ? Boolean.valueOf(value) : value);
            }
        }
        // Every public method with this name, inherited ones included, is called once with its own
        // arguments, so each overload runs.
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Parameters are matched by exact type; an absent -Dtoast_id gives 0.0.
                if (types[i] == double.class) {
                    args[i] = Double.parseDouble(System.getProperty("toast_id", "0"));
                } else if (types[i] == ReadableMap.class) {
                    args[i] = options;
                } else if (types[i] == Promise.class) {
                    // Only the first value passed to resolve or reject is printed.
                    args[i] = new PromiseImpl(values -> System.out.println("promise resolved: " + values[0]),
                            values -> System.out.println("promise rejected: " + values[0]));
                } else if (types[i] == Callback.class) {
                    args[i] = (Callback) values -> System.out.println("callback: \"" + values[0] + "\"");
                } else {
                    // Any other parameter type gets the -Dsandbox value, which is null when unset.
                    args[i] = System.getProperty("sandbox");
                }
            }
            Object result = method.invoke(module, args);
            // A void method prints nothing here; its effects show through the promise, callback or
            // notification output.
            if (method.getReturnType() != void.class) {
                System.out.println(methodName + ": " + result);
            }
        }
        // Notifications posted during the call are printed by their content intent and actions; a
        // null actions array counts as none.
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notification.contentIntent != null) {
                // getSavedIntent gives back the intent that the PendingIntent was made from.
                System.out.println("notification content intent: " + describe(shadowOf(notification.contentIntent).getSavedIntent()));
            }
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                System.out.println("notification action: " + action.title + " " + action.getExtras());
            }
        }
    }

    /**
     * Starts the account-linking GraphQL stand-in where the setting accountscenter.graph_endpoint
     * points, serving the integration that the intent names, with the settings -Dintegration.KEY=VALUE
     * over these: a unified consent, a web login that redirects to accountscenter://oauth. The
     * consent stand-in answers as -Dconsent.FLOW=true|false|none says (true when not given).
     */
    AccountLinkingServer serveIntegration(Intent intent) throws Exception {
        // extras only lists the flow names; the raw property is read again so that none can map to
        // null. -Dconsent.link=true gives true, none gives null, and yes gives false, since
        // Boolean.valueOf accepts only true.
        for (String flow : extras("consent.").keySet()) {
            String choice = System.getProperty("consent." + flow);
            consent.choices.put(flow, choice.equals("none") ? null : Boolean.valueOf(choice));
        }
        // Only the port of QueryRunner.endpoint() is used, so the app's queries to that endpoint
        // reach this server.
        AccountLinkingServer server = AccountLinkingServer.start(URI.create(QueryRunner.endpoint()).getPort());
        String id = intent.getStringExtra("oauth_integration_id");
        // Without an oauth_integration_id extra the server runs with no integration.
        if (id != null) {
            JSONObject integration = new JSONObject().put("consent_type", "UNIFIED_CONSENT").put("app_id", "app-" + id)
                    .put("redirect_uri", "accountscenter://oauth").put("scope", "profile").put("external_id", "user-" + id);
            // Each -Dintegration.* value replaces or adds a key and stays a string, even true;
            // -Dintegration.scope=email replaces profile.
            for (String key : extras("integration.").keySet()) {
                integration.put(key, System.getProperty("integration." + key));
            }
            server.integrations.put(id, integration);
        }
        return server;
    }

    /**
     * Runs the flow: when the app opens the stand-in's login page, the user signs in there and its
     * redirect, or -Dredirect=URI instead, goes to the activity that it resolves to (the running one
     * gets it as a new intent); -Dclose_modal=true has the shell close the modal then.
     */
    void linkAccount(Application app, ActivityController<? extends Activity> controller, AccountLinkingServer server) throws Exception {
        // The try and finally stop the server even when the flow throws.
        Activity activity = controller.get();
        try {
            // The first wait ends when the activity finishes or opens something, normally the
            // login page.
            Intent opened = awaitFlow(activity);
            String redirect = System.getProperty("redirect");
            if (opened != null) {
                System.out.println("opened: " + describe(opened));
                // Sign-in happens only when no -Dredirect is given and the opened URL lies under
                // the login path, made by replacing /graphql with /login in the server's endpoint.
                if (redirect == null && opened.getDataString().startsWith(server.endpoint().replace("/graphql", "/login"))) {
                    redirect = AccountLinkingServer.signIn(opened.getDataString());
                }
            }
            // close_modal takes precedence, and no redirect is sent when it is set.
            if (Boolean.getBoolean("close_modal")) {
                ShellControlBroadcastReceiver.closeModal(app);
            } else if (redirect != null && !activity.isFinishing()) {
                Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect));
                // Resolved as the system would resolve it; it is delivered as a new intent only
                // when it resolves to this same activity class, and otherwise just the target is
                // printed.
                ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
                System.out.println("redirect: " + redirect + " -> " + (target == null ? "no activity" : target.activityInfo.name));
                if (target != null && target.activityInfo.name.equals(activity.getClass().getName())) {
                    controller.newIntent(back);
                }
            }
            // The second wait gives the activity time to handle the redirect or the close.
            awaitFlow(activity);
        } finally {
            server.stop();
        }
        // Each telemetry event prints its first two elements as name and payload.
        for (Object[] event : TelemetryManager.reported) {
            System.out.println("telemetry " + event[0] + ": " + event[1]);
        }
    }

    /** Runs the main looper while the queries run, until the activity finishes or opens another. */
    static Intent awaitFlow(Activity activity) throws InterruptedException {
        // At most 500 rounds of idling and a 10 ms sleep, about five seconds plus idle time,
        // before null; the sleep lets other threads post results to the main looper. An activity
        // already finishing on entry returns null without idling.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (opened != null) {
                return opened;
            }
            Thread.sleep(10);
        }
        return null;
    }

    static Bundle extras(String prefix) {
        Bundle extras = new Bundle();
        // Keys are taken in sorted order, so the Bundle is built the same way on every run.
        for (String key : new TreeSet<>(System.getProperties().stringPropertyNames())) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            String name = key.substring(prefix.length());
            String value = System.getProperty(key);
            Bundle target = extras;
            int dot = name.indexOf('.');
            // Only the first dot nests: -Dextra.args.mode=fast puts mode into a Bundle under args,
            // and further dots stay in the inner key. A name starting with a dot is not nested.
            if (dot > 0) {
                target = extras.getBundle(name.substring(0, dot));
                if (target == null) {
                    target = new Bundle();
                    extras.putBundle(name.substring(0, dot), target);
                }
                name = name.substring(dot + 1);
            }
            // The check is case-sensitive, so True stays a string.
            if (value.equals("true") || value.equals("false")) {
                target.putBoolean(name, Boolean.parseBoolean(value));
            } else if (value.startsWith("long:")) {
                // long:12 gives 12L; a non-numeric rest such as long:x throws
                // NumberFormatException.
                target.putLong(name, Long.parseLong(value.substring(5)));
            } else {
                target.putString(name, value);
            }
        }
        return extras;
    }

    static void printEffects(Application app) {
        // Null when nothing was stored under "uri".
        System.out.println("pending launch uri: " + PendingLaunches.values.get("uri"));
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            System.out.println("broadcast: " + describe(broadcast));
        }
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // prints each started activity once.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + describe(started));
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + notification + " " + notification.extras);
        }
    }

    static String describe(Intent intent) {
        // A null intent prints as none; otherwise action, data, short component name and extras
        // appear in that order, each left out when absent.
        if (intent == null) {
            return "none";
        }
        Bundle extras = intent.getExtras();
        return (intent.getAction() != null ? intent.getAction() + " " : "") + (intent.getData() != null ? intent.getData() + " " : "")
                + (intent.getComponent() != null ? "to " + intent.getComponent().flattenToShortString() + " " : "") + (extras != null ? extras : "");
    }

    /** Installs the package with version name -Dpicker.version, if given; prints both pickers' answers. */
    void pick(Application app, String packageName) {
        String version = System.getProperty("picker.version");
        // Installs the package into the shadow package manager with only a name and a version;
        // without -Dpicker.version nothing is installed.
        if (version != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.versionName = version;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Read once, false when unset; the supplier hands this fixed answer to the picker.
        boolean noParamsMap = Boolean.getBoolean("picker.noParamsMap");
        ApiPicker picker = new ApiVersionPicker(app, packageName, () -> noParamsMap);
        System.out.println("api mode: " + picker.pickApiMode(packageName) + ", new service version: " + picker.hasNewServiceVersion());
        // FixedApiPicker is given null and asked about the same package, so its answers print next
        // to the version picker's.
        ApiPicker fixed = new FixedApiPicker(null);
        System.out.println("fixed api mode: " + fixed.pickApiMode(packageName) + ", new service version: " + fixed.hasNewServiceVersion());
    }
}
