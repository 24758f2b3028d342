/*
 * Sets up one React screen: init puts an empty FrameLayout on the activity as its content and then
 * starts the activity's host holder.
 */
package app.media;

import android.widget.FrameLayout;

import com.lorletix.react.ReactActivity;

/**
 * A screen's side of React: its root view, the start of the shared host, and where its deep link
 * goes.
 */
public final class ActivityDelegate {
    public final ReactActivity activity;
    /**
     * Created with the delegate, so deepLinkHandler always returns the same handler and a link
     * stored there stays for the screen's life.
     */
    private final DeepLinkHandler deepLinkHandler = new DeepLinkHandler();

    public ActivityDelegate(ReactActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the React root view, which stays empty as no JavaScript runs, and starts the host.
     */
    public void init() {
        activity.setContentView(new FrameLayout(activity));
        // Runs only after the content view is set.
        activity.hostHolder.start();
    }

    public DeepLinkHandler deepLinkHandler() {
        return deepLinkHandler;
    }
}
