package app.media;

/**
 * Releasable that does nothing; backs {@link Releasable#NO_OP}.
 */
public final class NoOpReleasable implements Releasable {
    /**
     * Nothing is held, so calling release repeatedly has no effect.
     */
    @Override
    public final void release() {
        // Intentional no-op
    }
}
