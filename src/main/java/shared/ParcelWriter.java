/*
 * Writes a length header in two steps: beginObjectHeader reserves an int, the caller writes its
 * fields, and finishObjectHeader writes their byte length back into that int.
 */
package shared;

import android.os.Parcel;

/**
 * An object header is the byte length of the fields that follow it, so a reader can skip fields
 * it does not know.
 */
public final class ParcelWriter {
    /**
     * Writes a placeholder length and returns where the header starts.
     */
    public static int beginObjectHeader(Parcel dest) {
        int start = dest.dataPosition();
        // Reserves the four bytes that finishObjectHeader later overwrites.
        dest.writeInt(0);
        return start;
    }

    /**
     * Fills in the length of everything written since the header at start.
     */
    public static void finishObjectHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start);
        // The header's own int is excluded: start 8 and end 32 give 32 - 8 - 4 = 20 bytes of
        // fields.
        dest.writeInt(end - start - Integer.BYTES);
        dest.setDataPosition(end);
    }
}
