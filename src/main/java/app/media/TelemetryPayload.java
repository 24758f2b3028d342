/*
 * Wraps AuthEventData; its text form is the data's own toString, so toString throws when the data
 * is null.
 */
package app.media;

/**
 * What is reported to telemetry. The int argument is ignored.
 */
public final class TelemetryPayload {
    public final AuthEventData data;

    public TelemetryPayload(AuthEventData data, int ignored) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
