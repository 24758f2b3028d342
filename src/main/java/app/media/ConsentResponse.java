/*
 * Immutable result holding whether the user approved or denied.
 */
package app.media;

/**
 * A consent flow that ended with the user's choice.
 */
public final class ConsentResponse extends ConsentFlowResult {
    public final ConsentStatus status;

    public ConsentResponse(ConsentStatus status) {
        this.status = status;
    }
}
