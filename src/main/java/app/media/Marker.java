/*
 * Holds only the name it was given; Markers.create builds these.
 */
package app.media;

/**
 * Names a piece of background work.
 */
public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
