/*
 * Takes one value of any type and returns nothing.
 */
package app.media;

public interface ValueConsumer {
    void accept(Object value);
}
