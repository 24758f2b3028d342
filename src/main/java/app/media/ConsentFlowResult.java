package app.media;

/**
 * What a consent-flow query ends with: a ConsentResponse or ConsentCancelled.
 */
public abstract class ConsentFlowResult {
}
