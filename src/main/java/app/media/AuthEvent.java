/*
 * START and END values bracket each step; START_APP_2_APP_FLOW has no END of its own.
 */
package app.media;

/**
 * Steps of the account-linking flow, as reported to telemetry.
 */
public enum AuthEvent {
    START_GET_AUTH_URL,
    END_GET_AUTH_URL,
    START_AUTH_FLOW,
    START_APP_2_APP_FLOW,
    END_AUTH_FLOW,
    START_CODE_EXCHANGE,
    END_CODE_EXCHANGE
}
