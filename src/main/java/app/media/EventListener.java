/*
 * Callback interface whose single method receives a ListenerEvent.
 */
package app.media;

public interface EventListener {
    void onEvent(ListenerEvent event);
}
