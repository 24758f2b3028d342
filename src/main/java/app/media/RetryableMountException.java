package app.media;

/**
 * A view command failed in a way that may pass when the command runs again.
 */
public class RetryableMountException extends RuntimeException {
}
