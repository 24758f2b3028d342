// Stand-in for React Native's bridge promise: how a native method answers a JavaScript call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable error);

    void reject(String message);
}
