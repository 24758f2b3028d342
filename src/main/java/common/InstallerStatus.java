/*
 * Maps install outcomes to the int codes a parcel carries; fromInt scans the three values for a
 * matching code.
 */
package common;

/**
 * Outcome of an install. Codes start at 1: a parcel carries 0 for a null status.
 */
public enum InstallerStatus {
    SUCCESS(1),
    FAILURE(2),
    CANCELLED(3);

    public final int code;

    InstallerStatus(int code) {
        this.code = code;
    }

    public static InstallerStatus fromInt(int code) {
        for (InstallerStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        // Reached for any other code, 0 included, so a null status must be handled before calling
        // fromInt.
        throw new IllegalArgumentException("Unknown installer status: " + code);
    }
}
