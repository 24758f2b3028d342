/*
 * Lets a view give out its own delegate, so that delegates below it can find their parent.
 */
package app.media;

/**
 * A view that stereo layer delegates below it join as children of its own delegate.
 */
public interface StereoLayerHost {
    StereoLayerDelegate getDelegate();
}
