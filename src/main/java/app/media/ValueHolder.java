/*
 * Wraps one object in a final field and has no other behavior.
 */
package app.media;

public final class ValueHolder {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
