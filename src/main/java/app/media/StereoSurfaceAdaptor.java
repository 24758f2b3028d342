/*
 * Keeps the surface, the SurfaceHolder callbacks added for it, and flags for a pending creation
 * and for release; subclasses supply the SurfaceHolder methods.
 */
package app.media;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A SurfaceHolder over the surface that the spatial service creates.
 */
public abstract class StereoSurfaceAdaptor implements SurfaceHolder {
    public Surface surface;

    public boolean pendingCreate;

    public boolean released;

    public final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
}
