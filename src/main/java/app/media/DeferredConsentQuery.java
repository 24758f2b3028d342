/*
 * Captures a consent query so it can run later, e.g. from the connection's pending calls once the
 * connection binds.
 */
package app.media;

/**
 * A consent query waiting for the connection. The int argument is ignored.
 */
public final class DeferredConsentQuery implements Runnable {
    public final Callback callback;
    public final ConsentFlowRequest request;
    public final ConsentFlowClient client;

    public DeferredConsentQuery(Callback callback, ConsentFlowRequest request, ConsentFlowClient client, int ignored) {
        this.callback = callback;
        this.request = request;
        this.client = client;
    }

    @Override
    public void run() {
        // Runs the full query on the client's connection with the caller's context, the same path
        // as a direct query.
        this.client.connection.queryConsentFlow(this.client.callerContext, this.request, this.callback);
    }
}
