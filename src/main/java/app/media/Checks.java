package app.media;

/**
 * Null checks for values that the code treats as required. The int argument numbers the checked
 * value in its caller, so a failure names which one was null.
 */
public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter #" + index + " specified as non-null is null");
        }
    }
}
