/*
 * Immutable record of one account-linking step: auth state, event, integration, error code, detail
 * and session fields, with a one-line text form.
 */
package app.media;

import java.util.Map;

/**
 * One account-linking event with the session's fields.
 */
public final class AuthEventData {
    public final AuthState state;
    public final AuthEvent event;
    public final String integrationId;
    public final String errorCode;
    public final String detail;
    /**
     * Stored as given, not copied, so later changes to the caller's map show up here.
     */
    public final Map<String, String> session;

    public AuthEventData(AuthState state, AuthEvent event, String integrationId, String errorCode, String detail, Map<String, String> session) {
        this.state = state;
        this.event = event;
        this.integrationId = integrationId;
        this.errorCode = errorCode;
        this.detail = detail;
        this.session = session;
    }

    @Override
    public String toString() {
        // detail is left out; null fields print as null, e.g. START_AUTH_FLOW UNAUTHENTICATED
        // integration=x error=null {k=v}.
        return event + " " + state + " integration=" + integrationId + " error=" + errorCode + " " + session;
    }
}
