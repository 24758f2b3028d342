/*
 * drawable is the one to refresh; it stays null until set.
 */
package app.media;

/**
 * A state of drawable; a change marks the drawable for refresh (ObservableProperty.setValue).
 */
public final class DrawableStateProperty extends ObservableProperty<Object> {
    public StatefulDrawable drawable;
}
