/*
 * create uses only the name; config and keys are accepted and ignored.
 */
package app.media;

public final class Markers {
    public static Marker create(String name, MarkerConfig config, MarkerKeys keys) {
        return new Marker(name);
    }
}
