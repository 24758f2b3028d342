/*
 * The result type may be NoResult for callbacks that matter only for their effect.
 */
package app.media;

/**
 * A function of one value. UnaryFunction.apply is the same call under another name.
 */
public interface Callback<P, R> {
    R invoke(P value);
}
