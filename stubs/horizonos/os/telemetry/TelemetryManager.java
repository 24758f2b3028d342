// Stand-in for the headset's telemetry service: it keeps what is reported, in order, instead of
// sending it.
package horizonos.os.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TelemetryManager {
    public static final List<Object[]> reported = new CopyOnWriteArrayList<>();

    public static void reportPlatformEvent(int eventId, Object payload) {
        reported.add(new Object[]{eventId, payload});
    }
}
