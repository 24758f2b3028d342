/*
 * At process start, stores the application and the app-wide objects in static globals and the
 * registry before any screen is created.
 */
package com.lorletix.accountscenter;

import android.app.Application;

import app.media.AppGlobals;
import app.media.Constants;
import app.media.FeatureFlagsProvider;
import app.media.MemoryListener;
import app.media.Registry;

import java.util.UUID;

/**
 * Sets up what the screens share: the application, the memory listener of the shared host, the
 * perf session, and the feature flags.
 */
public class AccountsCenterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.application = this;
        AppGlobals.memoryListener = new MemoryListener();
        // A random UUID, so each start of the process gets a new session id.
        AppGlobals.perfSession = UUID.randomUUID().toString();
        // Registry.get with FEATURE_FLAGS_KEY returns null until this line has run.
        Registry.values.put(Constants.FEATURE_FLAGS_KEY, new FeatureFlagsProvider());
    }
}
