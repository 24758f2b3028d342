/*
 * Whether a user is authenticated and, if so, whether that authentication is expired or active.
 */
package app.media;

public enum AuthState {
    UNAUTHENTICATED,
    AUTHENTICATED_EXPIRED,
    AUTHENTICATED_ACTIVE
}
