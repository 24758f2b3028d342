package app.media;

/**
 * Something that can be stopped.
 */
public interface Stoppable {
    /**
     * Has a single method, so a lambda or method reference can implement it.
     */
    void stop();
}
