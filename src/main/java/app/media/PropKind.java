/*
 * Two constants that tell a set prop from a reset one.
 */
package app.media;

/**
 * Whether a prop is set on a view or taken off it.
 */
public enum PropKind {
    SET,
    RESET
}
