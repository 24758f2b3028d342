/*
 * Keeps a pending transaction and the progress listeners, runs operations, and gathers the effect
 * controllers of a range of transactions.
 */
package app.media;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StackManager {
    public PendingTransaction pendingTransaction;

    public final List<Object> progressListeners = new ArrayList<>();

    public static void prepareBackStart(StackManager manager) {
    }

    public void runOperation(Runnable operation) {
        // Runs the operation at once on the calling thread, without queueing it.
        operation.run();
    }

    /**
     * The controllers of the transactions from start up to, not including, end.
     */
    public HashSet<EffectController> collectControllers(List<PendingTransaction> transactions, int start, int end) {
        // A HashSet keeps a controller that several transactions share only once.
        HashSet<EffectController> controllers = new HashSet<>();
        // subList throws IndexOutOfBoundsException when start is negative, end exceeds the size or
        // start exceeds end; start equal to end gives an empty set.
        for (PendingTransaction transaction : transactions.subList(start, end)) {
            controllers.addAll(transaction.controllers);
        }
        return controllers;
    }
}
