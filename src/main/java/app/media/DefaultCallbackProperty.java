/*
 * CallbackProperty preset with DefaultCallback.INSTANCE as its change callback.
 */
package app.media;

public final class DefaultCallbackProperty extends CallbackProperty {
   public DefaultCallbackProperty() {
      super(DefaultCallback.INSTANCE);
   }
}
