/*
 * Immutable triple tying a typed key and its value to the Cell that stores it; nothing here writes
 * the cell.
 */
package app.media;

/**
 * A value bound to its key, stored in a cell.
 */
public final class Binding<T> {
    public final Cell cell;
    public final Key<T> key;
    public final T value;

    public Binding(Cell cell, Key<T> key, T value) {
        this.cell = cell;
        this.key = key;
        this.value = value;
    }
}
