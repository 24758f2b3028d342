/*
 * Keeps back callbacks in the order they were added and the one in progress; cancelling clears
 * only that slot and leaves the list untouched.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class BackDispatcher {
    public final List<BackCallback> callbacks = new ArrayList<>();

    public BackCallback activeCallback;

    public static void cancelActiveCallback(BackDispatcher dispatcher) {
        dispatcher.activeCallback = null;
    }
}
