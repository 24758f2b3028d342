package com.lorletix.accountscenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.media.ModuleContext;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.panelapp.RelayAPIConfigModule;
import com.facebook.react.panelapp.ToasterModule;
import com.lorletix.vrshell.ShellControlBroadcastReceiver;

import common.PendingLaunches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.TreeSet;

/**
 * Starts the app under Robolectric the way the launcher does and prints what it did. It is run
 * from the command line (see the README), not as a test:
 * <pre>
 * mvn -q test -Dtest=Start -Dactivity=PanelActivity -Ddata=accountscenter://add?... -Dextra.name=value
 * </pre>
 * An extra's value "true" or "false" is a boolean, "long:N" a long, anything else a string; a name
 * "bundle.key" puts key into the Bundle extra bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShellControlBroadcastReceiver shell = ShellControlBroadcastReceiver.register(app);
        String activity = System.getProperty("activity");
        if (activity != null) {
            launch(app, activity);
        }
        String module = System.getProperty("module");
        if (module != null) {
            callModule(app, module, System.getProperty("method"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        printEffects(app);
        for (Intent launch : shell.launches) {
            System.out.println("shell launched: " + describe(launch));
        }
    }

    void launch(Application app, String name) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name.contains(".") ? name : "com.lorletix.accountscenter." + name);
        Intent intent = new Intent(app, type);
        String data = System.getProperty("data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        intent.putExtras(extras("extra."));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity started = controller.get();
        System.out.println("finishing: " + started.isFinishing());
        System.out.println("result: code " + shadowOf(started).getResultCode() + " " + describe(shadowOf(started).getResultIntent()));
    }

    /**
     * Creates the module named by its @ReactModule name on the app's context and calls its method
     * as JavaScript does: a double is -Dtoast_id, a ReadableMap the -Dopt.NAME=VALUE options
     * ("true"/"false" a boolean, else a string), a String -Dsandbox, and a promise or callback
     * prints what it is given; a method that returns a value (getConstants) prints it.
     */
    void callModule(Application app, String name, String methodName) throws Exception {
        Object module = null;
        for (Class<?> type : new Class<?>[] {ToasterModule.class, RelayAPIConfigModule.class}) {
            if (type.getAnnotation(ReactModule.class).name().equals(name)) {
                module = type.getConstructor(ModuleContext.class).newInstance(new ModuleContext(app));
            }
        }
        JavaOnlyMap options = new JavaOnlyMap();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("opt.")) {
                String value = System.getProperty(key);
                options.put(key.substring(4), value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value) : value);
            }
        }
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == double.class) {
                    args[i] = Double.parseDouble(System.getProperty("toast_id", "0"));
                } else if (types[i] == ReadableMap.class) {
                    args[i] = options;
                } else if (types[i] == Promise.class) {
                    args[i] = new PromiseImpl(values -> System.out.println("promise resolved: " + values[0]),
                            values -> System.out.println("promise rejected: " + values[0]));
                } else if (types[i] == Callback.class) {
                    args[i] = (Callback) values -> System.out.println("callback: \"" + values[0] + "\"");
                } else {
                    args[i] = System.getProperty("sandbox");
                }
            }
            Object result = method.invoke(module, args);
            if (method.getReturnType() != void.class) {
                System.out.println(methodName + ": " + result);
            }
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notification.contentIntent != null) {
                System.out.println("notification content intent: " + describe(shadowOf(notification.contentIntent).getSavedIntent()));
            }
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                System.out.println("notification action: " + action.title + " " + action.getExtras());
            }
        }
    }

    static Bundle extras(String prefix) {
        Bundle extras = new Bundle();
        for (String key : new TreeSet<>(System.getProperties().stringPropertyNames())) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            String name = key.substring(prefix.length());
            String value = System.getProperty(key);
            Bundle target = extras;
            int dot = name.indexOf('.');
            if (dot > 0) {
                target = extras.getBundle(name.substring(0, dot));
                if (target == null) {
                    target = new Bundle();
                    extras.putBundle(name.substring(0, dot), target);
                }
                name = name.substring(dot + 1);
            }
            if (value.equals("true") || value.equals("false")) {
                target.putBoolean(name, Boolean.parseBoolean(value));
            } else if (value.startsWith("long:")) {
                target.putLong(name, Long.parseLong(value.substring(5)));
            } else {
                target.putString(name, value);
            }
        }
        return extras;
    }

    static void printEffects(Application app) {
        System.out.println("pending launch uri: " + PendingLaunches.values.get("uri"));
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            System.out.println("broadcast: " + describe(broadcast));
        }
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + describe(started));
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("notification: " + notification + " " + notification.extras);
        }
    }

    static String describe(Intent intent) {
        if (intent == null) {
            return "none";
        }
        Bundle extras = intent.getExtras();
        return (intent.getAction() != null ? intent.getAction() + " " : "") + (intent.getData() != null ? intent.getData() + " " : "")
                + (intent.getComponent() != null ? "to " + intent.getComponent().flattenToShortString() + " " : "") + (extras != null ? extras : "");
    }
}
