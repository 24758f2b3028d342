// Stand-in for React Native's bridge array type: the members that this app calls.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();
}
