/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.media;

public abstract class AbstractBase {
}
