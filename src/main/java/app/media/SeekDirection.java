/*
 * Holds a seek direction as an ObservableValue that is made with the object and never replaced.
 */
package app.media;

public final class SeekDirection {
    public final ObservableValue direction = new ObservableValue();
}
