package app.media;

/**
 * An element of a list of values.
 */
public class Value {
}
