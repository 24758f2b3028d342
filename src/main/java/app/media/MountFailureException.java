/*
 * An unchecked exception that keeps both a message and the cause beneath it.
 */
package app.media;

public class MountFailureException extends RuntimeException {
    public MountFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
