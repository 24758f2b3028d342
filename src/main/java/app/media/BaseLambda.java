/*
 * Subclasses fix their arity at construction; it never changes afterwards.
 */
package app.media;

/**
 * A function object that knows how many arguments it takes.
 */
public abstract class BaseLambda {
    public final int arity;

    protected BaseLambda(int arity) {
        this.arity = arity;
    }
}
