/*
 * Checks how AccountsCenterModalActivity reacts to two boolean intent extras. unset_landscape
 * clears any requested orientation. dialog_ify_activity turns the window into a rounded,
 * transparent, half-width panel, but only on a wide landscape display. The display for each case
 * is chosen with Robolectric qualifiers.
 */
package com.lorletix.accountscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import app.media.AppGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AccountsCenterModalActivityTest {
    @Before
    public void setUp() {
        AppGlobals.reactHost = null;
    }

    private static ActivityController<AccountsCenterModalActivity> build(String extra) {
        // Each build sets one extra to true, and the activity is not yet created when the
        // controller is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountsCenterModalActivity.class).putExtra(extra, true);
        return Robolectric.buildActivity(AccountsCenterModalActivity.class, intent);
    }

    @Test
    public void unsetLandscapeMakesOrientationUnspecified() {
        ActivityController<AccountsCenterModalActivity> controller = build("unset_landscape");
        // The orientation is requested before setup, so it must be creation that resets it to
        // unspecified.
        controller.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, controller.setup().get().getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void dialogIfyOnWideLandscapeDisplayGivesHalfWidthRoundedTransparentWindow() {
        Activity modal = build("dialog_ify_activity").setup().get();

        // 960 is half of the 1920 width, and the height wraps its content.
        assertEquals(960, modal.getWindow().getAttributes().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, modal.getWindow().getAttributes().height);
        GradientDrawable background = (GradientDrawable) shadowOf(modal.getWindow()).getBackgroundDrawable();
        // The background is a GradientDrawable with corner radius 32 and a transparent fill.
        assertEquals(32f, background.getCornerRadius(), 0f);
        assertEquals(Color.TRANSPARENT, background.getColor().getDefaultColor());
    }

    @Test
    public void dialogIfyLeavesPortraitOrNarrowDisplayAsItIs() {
        // A portrait display and a landscape display only 600dp wide both leave the window at
        // MATCH_PARENT with no rounded background, so both landscape and enough width are needed.
        for (String qualifiers : new String[] {"w1080dp-h1920dp-port", "w600dp-h400dp-land"}) {
            // The qualifiers are changed before the build, so each new activity is created under
            // that configuration.
            RuntimeEnvironment.setQualifiers(qualifiers);
            Activity modal = build("dialog_ify_activity").setup().get();

            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, modal.getWindow().getAttributes().width);
            assertFalse(shadowOf(modal.getWindow()).getBackgroundDrawable() instanceof GradientDrawable);
        }
    }
}
