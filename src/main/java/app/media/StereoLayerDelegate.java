/*
 * Each delegate is a node in a tree linked through parentDelegate and childDelegates, and it
 * records its config, view and layer, and whether its surface is ready and its transform applied.
 */
package app.media;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a view to a shared StereoLayer, under the delegate of the nearest StereoLayerHost above it.
 */
public final class StereoLayerDelegate {
    public StereoLayerConfig config;

    public View view;

    public StereoLayerDelegate parentDelegate;

    public final List<StereoLayerDelegate> childDelegates = new ArrayList<>();

    public StereoLayer layer;

    public boolean surfaceReady;

    public boolean transformApplied;

    public static void refresh(StereoLayerDelegate delegate) {
    }
}
