package com.lorletix.accountscenter;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.lorletix.react.ReactActivity;

public final class AccountsCenterModalActivity extends ReactActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("unset_landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (getIntent().getBooleanExtra("dialog_ify_activity", false)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // Only applies when the display is at least as wide as it is tall and over 700 px
            // wide. For example, 1920x1080 gives a 960 px wide window with wrap-content
            // height.
            if (displayMetrics.heightPixels <= width && width > 700) {
                getWindow().setLayout((int) (width * 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A rectangle with 32 px corners and a transparent fill.
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(32.0f);
                gradientDrawable.setColor(Color.TRANSPARENT);
                getWindow().setBackgroundDrawable(gradientDrawable);
            }
        }
        setImmersiveMode(true);
    }
}
