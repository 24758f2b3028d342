/*
 * Shared and stateless: anything that is not a Releasable, null included, is ignored, and the
 * result is always NoResult.
 */
package app.media;

/**
 * The onChange of a DefaultCallbackProperty: releases the replaced value when it is a Releasable.
 */
public final class DefaultCallback implements Callback<Object, NoResult> {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public NoResult invoke(Object value) {
        if (value instanceof Releasable) {
            ((Releasable) value).release();
        }
        return NoResult.INSTANCE;
    }
}
