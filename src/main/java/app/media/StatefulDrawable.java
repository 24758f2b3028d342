/*
 * Base for drawables that carry a needsRefresh flag; subclasses still implement Drawable's
 * abstract drawing methods.
 */
package app.media;

import android.graphics.drawable.Drawable;

/**
 * A drawable whose look follows a DrawableStateProperty: needsRefresh says that the state changed
 * since it last drew.
 */
public abstract class StatefulDrawable extends Drawable {
    public boolean needsRefresh;
}
