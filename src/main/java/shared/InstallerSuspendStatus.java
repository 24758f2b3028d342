/*
 * Maps suspend and resume to parcel int codes 1 and 2; fromInt scans the values for the code it is
 * given.
 */
package shared;

public enum InstallerSuspendStatus {
    SUSPENDED(1),
    RESUMED(2);

    public final int code;

    InstallerSuspendStatus(int code) {
        this.code = code;
    }

    public static InstallerSuspendStatus fromInt(int code) {
        for (InstallerSuspendStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        // Reached for any other code, 0 included.
        throw new IllegalArgumentException("Unknown suspend status: " + code);
    }
}
