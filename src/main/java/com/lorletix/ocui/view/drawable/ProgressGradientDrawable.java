/*
 * Base for drawables that hold a progress amount and a lightening amount; subclasses apply the
 * lightening in applyLightenEffectToGradient.
 */
package com.lorletix.ocui.view.drawable;

import android.graphics.drawable.Drawable;

/**
 * A gradient drawn up to progress, lightened by lightenProgress.
 */
public abstract class ProgressGradientDrawable extends Drawable {
    public float progress;

    public float lightenProgress;

    public abstract void applyLightenEffectToGradient();
}
