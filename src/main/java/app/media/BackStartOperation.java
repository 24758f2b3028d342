/*
 * Each run gives the StackManager a fresh, empty PendingTransaction, dropping whatever transaction
 * was pending before.
 */
package app.media;

/**
 * Opens the transaction whose progress the back gesture reports.
 */
public final class BackStartOperation implements Runnable {
    private final StackManager manager;

    public BackStartOperation(StackManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.pendingTransaction = new PendingTransaction();
    }
}
