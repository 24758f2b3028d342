// Stand-in for React Native's bridge promise that hands the outcome to JavaScript's resolve and
// reject callbacks; the start and the tests hand it to a module method as the bridge would.
package com.facebook.react.bridge;

public final class PromiseImpl implements Promise {
    private final Callback resolve;
    private final Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        resolve.invoke(value);
    }

    @Override
    public void reject(Throwable error) {
        // Sends the Throwable itself; React Native's sends a map of error details.
        reject.invoke(error);
    }

    @Override
    public void reject(String message) {
        reject.invoke(message);
    }
}
