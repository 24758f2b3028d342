/*
 * Names three lifecycle changes in a fixed order: activated, deactivated, disposed.
 */
package app.media;

public enum StateChange {
    ACTIVATED, DEACTIVATED, DISPOSED
}
