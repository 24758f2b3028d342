/*
 * Declares only the nested Element type, which has no fields or methods of its own.
 */
package app.media;

public final class InternalTree {
    /**
     * A node of the tree.
     */
    public static final class Element {
    }
}
