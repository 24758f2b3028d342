/*
 * Wraps any int in a new IntEnum; values are neither checked nor cached.
 */
package app.media;

public final class EnumLookup {
    public static IntEnum fromInt(int value) {
        return new IntEnum(value);
    }
}
