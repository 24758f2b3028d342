/*
 * Turns one raw listener answer into exactly one call of the stored callback.
 */
package app.media;

import android.content.Context;

import common.ConsentListener;

/**
 * Hands the consent host's answer to one query (a PendingIntentData) to the caller's callback as a
 * ConsentFlowResult. Rule: an answer without a key closed the flow without a choice and gives
 * ConsentCancelled; otherwise the consent recorded under the key gives ConsentResponse(APPROVED) when
 * it is enabled and ConsentResponse(DENIED) when it is not.
 */
public final class ConsentFlowCallback implements ConsentListener {
    private final Callback<? super ConsentFlowResult, NoResult> callback;

    public ConsentFlowCallback(Context context, ConsentFlowRequest request, ConsentServiceConnection connection, Callback<? super ConsentFlowResult, NoResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The cast expects a PendingIntentData; any other type throws ClassCastException before
        // the callback runs.
        PendingIntentData answer = (PendingIntentData) result;
        // The label is tested first, so an answer with label null gives ConsentCancelled even when
        // enabled is true.
        if (answer.label == null) {
            callback.invoke(ConsentCancelled.INSTANCE);
        } else {
            // Only enabled picks the status, e.g. enabled false with a label gives DENIED; a new
            // ConsentResponse is made for each answer.
            callback.invoke(new ConsentResponse(answer.enabled ? ConsentStatus.APPROVED : ConsentStatus.DENIED));
        }
    }
}
