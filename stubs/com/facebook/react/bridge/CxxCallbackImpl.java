// Stand-in for React Native's callback into the JavaScript runtime: no JavaScript runs here, so it
// keeps what it was sent.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CxxCallbackImpl {
    public final List<Object[]> calls = new CopyOnWriteArrayList<>();

    public void invoke(Object... args) {
        calls.add(args);
    }
}
