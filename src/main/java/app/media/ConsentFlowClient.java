/*
 * Pairs one caller with a fresh ConsentServiceConnection made on the application context rather
 * than on the caller's own.
 */
package app.media;

import android.content.Context;

/**
 * The consent service connection of one caller.
 */
public final class ConsentFlowClient {
    /**
     * Kept for queries; DeferredConsentQuery passes it to the connection.
     */
    public final Context callerContext;
    public final ConsentServiceConnection connection;

    public ConsentFlowClient(Context callerContext) {
        this.callerContext = callerContext;
        this.connection = new ConsentServiceConnection(callerContext.getApplicationContext());
    }
}
