/*
 * An empty type with no fields or methods.
 */
package app.media;

public final class TransferState {
}
