/*
 * Receives activation, deactivation and disposal callbacks; an implementer must provide all three.
 */
package app.media;

public interface StateListener {
    void onActivated();

    void onDeactivated();

    void onDisposed();
}
