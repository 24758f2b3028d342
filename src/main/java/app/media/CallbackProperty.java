/*
 * Stores a value and, when it is replaced, hands the previous non-null value to onChange.
 */
package app.media;

public class CallbackProperty<T> implements PropertyDelegate<Object, T> {
   public T value = null;
   public final Callback<T, NoResult> onChange;

   public CallbackProperty(Callback onChange) {
      this.onChange = onChange;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object newValue, PropertyRef property) {
      T previous = this.value;
      // Uses reference comparison. The first set from null never notifies, and onChange runs
      // before the field changes.
      if (previous != null && previous != newValue) {
         this.onChange.invoke(previous);
      }

      this.value = (T) newValue;
   }
}
