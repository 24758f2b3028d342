/*
 * Wraps one object in a final field and has no other behavior.
 */
package app.media;

public final class ValueHolder2 {
   public final Object value;

   public ValueHolder2(Object value) {
      this.value = value;
   }
}
