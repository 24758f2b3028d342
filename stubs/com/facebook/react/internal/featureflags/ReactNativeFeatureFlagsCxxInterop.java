// Stand-in for React Native's C++ feature flags: it keeps the overrides that the app hands it.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
    public static Object overrides;

    public static void override(Object provider) {
        overrides = provider;
    }
}
