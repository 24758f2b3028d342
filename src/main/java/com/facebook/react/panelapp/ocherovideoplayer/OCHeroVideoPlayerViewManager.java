/*
 * A view manager whose constructor takes a context and a flag and keeps neither of them.
 */
package com.facebook.react.panelapp.ocherovideoplayer;

import app.media.ViewManagerContext;

public class OCHeroVideoPlayerViewManager {
    public OCHeroVideoPlayerViewManager(ViewManagerContext context, boolean enabled) {
    }
}
