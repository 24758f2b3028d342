package app.media;

/**
 * A node that a NodeHost attaches.
 */
public interface HostNode {
}
