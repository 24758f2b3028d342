/*
 * DEFAULT is one shared mutable instance, so writing its value changes it for every holder; copy
 * copies only the reference to the value.
 */
package app.media;

/**
 * A mutable slot; copy gives an independent one with the same value.
 */
public final class Cell {
    public static final Cell DEFAULT = new Cell(null);
    public Object value;

    public Cell(Object value) {
        this.value = value;
    }

    public Cell copy() {
        return new Cell(this.value);
    }
}
