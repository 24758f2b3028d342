/*
 * Two entry points, with the first constant covering values that are unset or not recognized.
 */
package app.media;

public enum OAuthEntrypoint {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    ACCOUNTS_CENTER
}
