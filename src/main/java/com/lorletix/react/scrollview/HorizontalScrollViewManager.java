/*
 * A scroll view manager whose constructor takes a config and a flag and keeps neither of them.
 */
package com.lorletix.react.scrollview;

import app.media.ScrollViewConfig;

public class HorizontalScrollViewManager {
    public HorizontalScrollViewManager(ScrollViewConfig config, boolean enabled) {
    }
}
