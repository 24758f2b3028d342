package app.media;

/**
 * Names a property whose value a PropertyDelegate holds.
 */
public interface PropertyRef<T> {
}
