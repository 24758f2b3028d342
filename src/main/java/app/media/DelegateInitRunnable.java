/*
 * Lets ActivityDelegate.init be posted or scheduled as a Runnable; each run calls init again.
 */
package app.media;

public final class DelegateInitRunnable implements Runnable {
    public final ActivityDelegate delegate;

    public DelegateInitRunnable(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.init();
    }
}
