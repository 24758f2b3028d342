/*
 * executeCommand runs an item at once and ignores the dispatcher; enqueueRetry only collects items
 * in retries, in arrival order, without running them.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class MountDispatcher {
    public final List<ViewCommandItem> retries = new ArrayList<>();

    public static void executeCommand(MountDispatcher dispatcher, ViewCommandItem item) {
        item.execute();
    }

    public void enqueueRetry(ViewCommandItem item) {
        retries.add(item);
    }
}
