/*
 * Mutable holder for a LoadSession and a TransferState; both constructors leave them null.
 */
package app.media;

public final class SessionState {
    public LoadSession session;

    public TransferState transfer;

    public SessionState() {}

    public SessionState(int ignored) {}
}
