/*
 * Pairs a name with a type parameter that only the compiler sees.
 */
package app.media;

/**
 * Names a value of type T.
 */
public final class Key<T> {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
