/*
 * Reads ints from the array at a movable position that starts at 0; only the array's own bounds
 * check applies.
 */
package app.media;

/**
 * A cursor over a fixed run of ints.
 */
public final class IntCursor {
    public final int[] values;
    public int position;

    public IntCursor(int[] values) {
        this.values = values;
    }

    public void seek(int index) {
        this.position = index;
    }

    public int read() {
        return this.values[this.position];
    }

    /**
     * skip may move past the end; the next read then throws ArrayIndexOutOfBoundsException.
     */
    public void skip(int count) {
        this.position += count;
    }

    /**
     * Returns the current value, then moves one on, e.g. at position 2 it reads values[2] and ends
     * at 3; read leaves the position.
     */
    public int readNext() {
        return this.values[this.position++];
    }
}
