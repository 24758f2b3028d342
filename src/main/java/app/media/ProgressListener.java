/*
 * Callback interface with a single method that receives a long progress value.
 */
package app.media;

public interface ProgressListener {
    void onProgress(long bytesSent);
}
