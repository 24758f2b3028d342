package app.media;

/**
 * What an observer of an ObservableValue is registered for.
 */
public interface ObserverOwner {
}
