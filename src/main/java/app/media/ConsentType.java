/*
 * Kinds of consent; the first value stands for an unset or unknown kind.
 */
package app.media;

public enum ConsentType {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    XMETA_CONSENT,
    UNIFIED_CONSENT
}
