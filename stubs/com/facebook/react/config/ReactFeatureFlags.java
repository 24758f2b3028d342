// Stand-in for React Native's Java feature flags: the one flag that this app sets.
package com.facebook.react.config;

public final class ReactFeatureFlags {
    public static boolean dispatchPointerEvents;
}
