/*
 * Exposes fixed Relay network settings to JavaScript as a React Native module. getConstants hands
 * over a fetch timeout of 30000, retry delays of 1000 and 3000, and a graph URI, while getSandbox
 * answers its callback through BridgeUtils. Each constructor only passes the context to
 * BaseModule, so the module holds no state of its own.
 */
package com.facebook.react.panelapp;

import app.media.BaseModule;
import app.media.BridgeUtils;
import app.media.ModuleContext;
import app.media.ObjectFactories;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.Map;

@ReactModule(name = RelayAPIConfigModule.NAME)
public final class RelayAPIConfigModule extends BaseModule implements TurboModule {
    public static final String NAME = "RelayAPIConfig";

    /**
     * A new map is built on every call, so callers never share one instance; the retryDelays list
     * from Arrays.asList is fixed-size.
     */
    public final Map<String, Object> getConstants() {
        final Map<String, Object> constants = ObjectFactories.newHashMap();
        constants.put("fetchTimeout", 30000);
        constants.put("retryDelays", Arrays.asList(1000, 3000));
        constants.put("graphURI", "");
        return constants;
    }

    @ReactMethod
    public final void getSandbox(Callback callback) {
        BridgeUtils.resolveCallback(callback, "");
    }

    @ReactMethod
    public final void setSandbox(String sandbox) {
    }

    public RelayAPIConfigModule(ModuleContext context) {
        super(context);
    }

    public RelayAPIConfigModule(ModuleContext context, int ignored) {
        super(context);
    }

    public RelayAPIConfigModule(ModuleContext context, int ignored, int alsoIgnored) {
        super(context);
    }

    @Override
    public final String getName() {
        return NAME;
    }
}
