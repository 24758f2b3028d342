package app.media;

/**
 * A resource that can be released. {@link #NO_OP} is a shared instance that does nothing.
 */
public interface Releasable {
    /**
     * Created once when the interface initializes, and every use shares it.
     */
    Releasable NO_OP = new NoOpReleasable();

    void release();
}
