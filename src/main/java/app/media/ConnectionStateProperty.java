/*
 * Holds a connection's ConsentState and keeps its owner so that state changes reach the owner's
 * stateListeners.
 */
package app.media;

public final class ConnectionStateProperty extends ObservableProperty<ConsentState> {
   public final ConsentServiceConnection owner;

   public ConnectionStateProperty(final ConsentServiceConnection owner, ConsentState initialValue) {
      super();
      this.owner = owner;
      this.value = initialValue;
   }
}
