package app.media;

/**
 * Base class with a flags field.
 */
public abstract class FlaggedBase {
    public int flags;

    public static boolean hasFlagFour(FlaggedBase base) {
        return base.testFlagFour();
    }

    /**
     * Checks whether the flag with value 4 is set.
     */
    private final boolean testFlagFour() {
        // For example, flags 6 (binary 110) gives true, while flags 3 gives false.
        return ObjectHelpers.intEquals(flags & 4, 4);
    }
}
