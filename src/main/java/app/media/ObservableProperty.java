/*
 * Base property delegate whose setValue stores the new value and then reacts by subclass:
 * connection states notify listeners and drawable states trigger a redraw.
 */
package app.media;

public abstract class ObservableProperty<V> implements PropertyDelegate<Object, V> {
   public V value;

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object newValue, PropertyRef property) {
      Checks.checkNotNullParameter(property, 1);
      V oldValue = this.value;
      // The value is stored before any listener runs, so getValue inside a listener returns the
      // new value.
      this.value = (V) newValue;
      // Change handling depends on the concrete subclass.
      if (this instanceof ConnectionStateProperty) {
         ConnectionStateProperty stateProperty = (ConnectionStateProperty) this;
         if (oldValue != newValue) {
            for (Callback listener : stateProperty.owner.stateListeners) {
               listener.invoke(newValue);
            }
         }
      } else {
         // Every subclass other than ConnectionStateProperty is cast to DrawableStateProperty.
         // Drawables compare with areEqual, while connection states compare by reference.
         DrawableStateProperty drawableProperty = (DrawableStateProperty) this;
         if (!Checks.areEqual(oldValue, newValue)) {
            StatefulDrawable drawable = drawableProperty.drawable;
            drawable.needsRefresh = true;
            drawable.invalidateSelf();
         }
      }
   }

   @Override
   public final String toString() {
      return IntentUtils.appendAndClose(this.value, ObjectFactories.newBuilder().append("ObservableProperty(value="));
   }
}
