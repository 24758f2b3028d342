/*
 * Carries the IOException behind a failed load to whoever handles the failure.
 */
package app.media;

import java.io.IOException;

/**
 * Why a load failed.
 */
public final class LoadErrorInfo {
    public final IOException exception;

    public LoadErrorInfo(IOException exception) {
        this.exception = exception;
    }
}
