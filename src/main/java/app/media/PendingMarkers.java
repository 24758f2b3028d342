/*
 * A shared static list of marker ids; copy-on-write lets threads add to it and read it without
 * locking.
 */
package app.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Markers noted before a screen's perf logger existed; a new logger starts without them.
 */
public final class PendingMarkers {
    public static final List<Integer> markers = new CopyOnWriteArrayList<>();
}
