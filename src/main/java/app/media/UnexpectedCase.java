/*
 * Makes a Kotlin NoWhenBranchMatchedException without throwing it, so the caller must throw it.
 */
package app.media;

import kotlin.NoWhenBranchMatchedException;

/**
 * The error for a value that no branch of a closed set of cases handles.
 */
public final class UnexpectedCase {
    public static NoWhenBranchMatchedException create() {
        return new NoWhenBranchMatchedException();
    }
}
