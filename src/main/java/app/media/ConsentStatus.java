/*
 * ConsentFlowCallback maps an enabled consent to APPROVED and any other to DENIED.
 */
package app.media;

/**
 * The user's choice in a consent flow.
 */
public enum ConsentStatus {
    APPROVED,
    DENIED
}
