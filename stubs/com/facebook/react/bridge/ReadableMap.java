// Stand-in for React Native's bridge map type: the members that this app calls.
package com.facebook.react.bridge;

/**
 * Options handed over from JavaScript.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    String getString(String name);

    boolean getBoolean(String name);

    double getDouble(String name);
}
