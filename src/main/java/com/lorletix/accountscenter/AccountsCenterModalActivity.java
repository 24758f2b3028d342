package com.lorletix.accountscenter;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.lorletix.react.ReactActivity;

public final class AccountsCenterModalActivity extends ReactActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("unset_landscape", false)) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED.
            setRequestedOrientation(-1);
        }
        if (getIntent().getBooleanExtra("dialog_ify_activity", false)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // Only applies when the display is at least as wide as it is tall and over 700 px
            // wide. For example, 1920x1080 gives a 960 px wide window with wrap-content (-2)
            // height.
            if (displayMetrics.heightPixels <= width && width > 700) {
                getWindow().setLayout((int) (((float) width) * 0.5f), -2);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Rectangle (shape 0) with 32 px corners and a transparent fill (color 0).
                gradientDrawable.setShape(0);
                gradientDrawable.setCornerRadius(32.0f);
                gradientDrawable.setColor(0);
                getWindow().setBackgroundDrawable(gradientDrawable);
            }
        }
        setImmersiveMode(true);
    }
}
