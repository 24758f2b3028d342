/*
 * The constants are written in lower camel case, so name() gives, for example, onProgressChanged
 * exactly as it is written.
 */
package app.media;

public enum VideoEvent {
    onVideoStateChanged, onProgressChanged, onVideoSizeChanged
}
