/*
 * A process-wide ConcurrentHashMap, so any thread may read or write it without locking; null keys
 * or values are not allowed.
 */
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Links that PanelActivity accepted, kept for the app's screens to open; "uri" holds the last one.
 */
public final class PendingLaunches {
    public static final Map<String, String> values = new ConcurrentHashMap<>();
}
