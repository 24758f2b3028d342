/*
 * Wraps one object in a final field and has no other behavior.
 */
package app.media;

public final class ValueHolder3 {
   public final Object value;

   public ValueHolder3(Object value) {
      this.value = value;
   }
}
