/*
 * Holds one sentinel object, compared by identity, that marks an unbound property reference.
 */
package app.media;

public final class ReferenceDefaults {
    /**
     * The receiver of a property reference that is bound to no instance.
     */
    public static final Object NO_RECEIVER = new Object();
}
