/*
 * A plain holder for the player's four buttons, its thumbnail view and its context; every field is
 * public, mutable and null until assigned.
 */
package app.media;

import android.content.Context;

import com.lorletix.ocui.view.button.OCButton;

public final class PlayerControls {
    public Context context;

    public OCButton playPauseButton;

    public OCButton muteButton;

    public OCButton rewindButton;

    public OCButton forwardButton;

    public ThumbnailView thumbnailView;
}
