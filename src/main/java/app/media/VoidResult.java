/*
 * Gives NoResult.INSTANCE under the VoidResult name, so the two compare equal by identity.
 */
package app.media;

/**
 * NoResult under another name: both INSTANCE fields are the one value.
 */
public final class VoidResult {
    public static final NoResult INSTANCE = NoResult.INSTANCE;
}
