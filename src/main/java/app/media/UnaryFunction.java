/*
 * Lets a lambda implement Callback through apply, since invoke has a default that passes the value
 * on to it.
 */
package app.media;

/**
 * A Callback whose body is written as apply; invoke runs it.
 */
public interface UnaryFunction<P, R> extends Callback<P, R> {
    R apply(P value);

    @Override
    default R invoke(P value) {
        return apply(value);
    }
}
