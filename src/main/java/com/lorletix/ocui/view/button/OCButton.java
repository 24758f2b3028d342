/*
 * An ImageButton that can take a drawable to show centred.
 */
package com.lorletix.ocui.view.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

public class OCButton extends ImageButton {
    public OCButton(Context context) {
        super(context);
    }

    /**
     * The button fits the drawable into its centre.
     */
    public void setDrawableCenter(Drawable drawable) {
        // setDrawableCenter only sets the drawable as the image; passing null clears the image.
        setImageDrawable(drawable);
    }
}
