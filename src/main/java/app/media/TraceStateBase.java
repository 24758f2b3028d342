/*
 * An empty abstract base type with no members.
 */
package app.media;

public abstract class TraceStateBase {
}
