/*
 * Carries one video view event in final fields: the payload map, the kind of event, the surface id
 * and the view id, all set once.
 */
package app.media;

import com.facebook.react.bridge.WritableNativeMap;

/**
 * An event of the video view viewId on surface surfaceId, with its payload.
 */
public final class VideoPlayerEvent {
    public final WritableNativeMap payload;

    public final VideoEvent event;

    public final int surfaceId;

    public final int viewId;

    public VideoPlayerEvent(WritableNativeMap payload, VideoEvent event, int surfaceId, int viewId) {
        this.payload = payload;
        this.event = event;
        this.surfaceId = surfaceId;
        this.viewId = viewId;
    }
}
