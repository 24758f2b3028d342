/*
 * Consumes a value with an action chosen by the kind fixed at construction. Kind 0 releases a
 * ResultPair's releasable, kind 2 shuts down an ExecutorService, and every other kind does
 * nothing.
 */
package app.media;

import java.util.concurrent.ExecutorService;

/** Release task consumer. */
public final class ReleaseConsumer implements ValueConsumer {
    public final int kind;

    public ReleaseConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((ResultPair) value).releasable.release();
                return;
            case 2:
                ((ExecutorService) value).shutdown();
                return;
            default:
                return;
        }
    }
}
