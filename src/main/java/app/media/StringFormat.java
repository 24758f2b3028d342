/*
 * Builds the text of error messages and joins strings with no separator.
 */
package app.media;

public final class StringFormat {
    public static IllegalArgumentException illegalArgument(String message, String value) {
        // The value follows the message directly, so any space or colon must already end the
        // message.
        return new IllegalArgumentException(message + value);
    }

    /**
     * Joins the parts with nothing between them.
     */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
