/*
 * Contract for reading a value and writing it together with its PropertyRef.
 */
package app.media;

public interface PropertyDelegate<R, T> {
   Object getValue();

   void setValue(Object value, PropertyRef property);
}
