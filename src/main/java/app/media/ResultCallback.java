/*
 * Receives an asynchronous outcome: onSuccess with the value, or onFailure with the error.
 */
package app.media;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
