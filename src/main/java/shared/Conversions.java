/*
 * Any byte but 0, negative ones included, gives true; (byte) -1 is true.
 */
package shared;

public final class Conversions {
    public static boolean isNonZero(byte value) {
        return value != 0;
    }
}
