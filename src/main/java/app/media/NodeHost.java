/*
 * A single-method interface for anything that can take a HostNode.
 */
package app.media;

public interface NodeHost {
    void attach(HostNode node);
}
