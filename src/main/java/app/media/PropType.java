/*
 * An immutable holder of one prop name.
 */
package app.media;

/**
 * A view prop by name.
 */
public final class PropType {
    public final String name;

    public PropType(String name) {
        this.name = name;
    }
}
