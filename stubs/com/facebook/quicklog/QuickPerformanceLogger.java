// Stand-in for the quick performance logger: it keeps its markers in memory instead of uploading
// them.
package com.facebook.quicklog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QuickPerformanceLogger {
    /**
     * Each started marker's entries in order: "start@ms", "name@ms" for a point, "key=value" for an
     * annotation. A point or annotation on a marker that was not started is dropped.
     */
    public final Map<Integer, List<String>> markers = new LinkedHashMap<>();

    public synchronized void markerStart(int markerId, int instanceKey, long timestamp, TimeUnit unit) {
        List<String> entries = new ArrayList<>();
        entries.add("start@" + unit.toMillis(timestamp));
        markers.put(markerId, entries);
    }

    public void markerPoint(int markerId, int instanceKey, String name, long timestamp, TimeUnit unit) {
        add(markerId, name + "@" + unit.toMillis(timestamp));
    }

    public void markerAnnotate(int markerId, int instanceKey, String key, boolean value) {
        add(markerId, key + "=" + value);
    }

    public void markerAnnotate(int markerId, int instanceKey, String key, String value) {
        add(markerId, key + "=" + value);
    }

    private synchronized void add(int markerId, String entry) {
        List<String> entries = markers.get(markerId);
        if (entries != null) {
            entries.add(entry);
        }
    }
}
