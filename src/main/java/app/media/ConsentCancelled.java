/*
 * A single shared instance behind a private constructor, so callers can test for it by identity.
 */
package app.media;

/**
 * A consent flow that was closed without a choice.
 */
public final class ConsentCancelled extends ConsentFlowResult {
    public static final ConsentCancelled INSTANCE = new ConsentCancelled();

    private ConsentCancelled() {
    }
}
