// Stand-in for React Native's host: it runs no JavaScript.
package com.facebook.react.runtime;

import android.util.Log;

public class ReactHostImpl {
    /**
     * A soft exception is logged; the host goes on.
     */
    public void raiseSoftException(String method, String reason) {
        Log.w("ReactHost", method + ": " + reason);
    }
}
