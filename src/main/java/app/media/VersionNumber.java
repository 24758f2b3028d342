/*
 * Parses a dotted version name into integer parts and orders two versions by comparing them part
 * by part.
 */
package app.media;

/**
 * A dotted version name such as 68.0.0.201.486. A name with a part that is not a number throws
 * NumberFormatException.
 */
public final class VersionNumber {
    public final int[] parts;

    public VersionNumber(String name) {
        // The limit of -1 keeps trailing empty pieces, so "1.2." gives an empty last piece and
        // parseInt throws on it.
        String[] pieces = name.split("\\.", -1);
        parts = new int[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            parts[i] = Integer.parseInt(pieces[i]);
        }
    }

    /**
     * Orders part by part; where one name runs out first, it is the lower, so 69 comes before
     * 69.0.0.0.122.
     */
    public static int compare(VersionNumber a, VersionNumber b) {
        for (int i = 0; i < a.parts.length && i < b.parts.length; i++) {
            if (a.parts[i] != b.parts[i]) {
                return Integer.compare(a.parts[i], b.parts[i]);
            }
        }
        return Integer.compare(a.parts.length, b.parts.length);
    }
}
