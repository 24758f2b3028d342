/*
 * Immutable wrapper for one int; EnumLookup.fromInt makes a new one on each call.
 */
package app.media;

/**
 * A constant known by its int value.
 */
public final class IntEnum {
    public final int value;

    public IntEnum(int value) {
        this.value = value;
    }
}
