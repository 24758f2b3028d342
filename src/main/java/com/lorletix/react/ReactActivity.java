/*
 * An activity whose onCreate is handed to ReactActivityOnCreate, which calls back through
 * applySavedState to reach Activity.onCreate. The splash state, the WindowDecor splash holder, the
 * creation time and the delegate are all set when the object is made; hostHolder stays null until
 * something assigns it. Immersive mode is a flag turned into system UI visibility flags on the
 * decor view, both when it is set and after every layout, through globalLayoutListener.
 */
package com.lorletix.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import app.media.ActivityDelegate;
import app.media.ReactActivityOnCreate;
import app.media.ReactHostState;
import app.media.WindowDecor;

import com.facebook.react.runtime.ReactHostImpl;

/**
 * A screen that shows the React bundle on the process's shared host. ReactActivityOnCreate is the
 * body of its onCreate.
 */
public class ReactActivity extends Activity {
    public final ReactHostState reactHostState = new ReactHostState(this);
    public final WindowDecor splashHolder = new WindowDecor(this);
    /**
     * uptimeMillis does not count deep sleep and is not changed by clock changes, so times
     * measured from this value never jump.
     */
    public final long createTime = SystemClock.uptimeMillis();
    public final ActivityDelegate activityDelegate = new ActivityDelegate(this);
    public ReactHostImpl hostHolder;

    /**
     * Puts immersive mode back after a layout of the content, which can bring the system bars back.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this::applyImmersiveMode;

    private boolean immersiveMode;

    @Override
    public void onCreate(Bundle bundle) {
        // Activity requires super.onCreate during onCreate, so ReactActivityOnCreate must call
        // applySavedState, or the platform throws SuperNotCalledException.
        new ReactActivityOnCreate(bundle, this).run();
    }

    /**
     * Activity's own onCreate with the saved state, which ReactActivityOnCreate runs after the theme
     * and the splash screen are set.
     */
    public static void applySavedState(Bundle bundle, ReactActivity activity) {
        activity.createWithSavedState(bundle);
    }

    private void createWithSavedState(Bundle bundle) {
        // This private method is needed because a static method cannot call super on the activity.
        super.onCreate(bundle);
    }

    /**
     * Lets the screen read the intent's extras with the app's classes.
     */
    public static void handleIntent(Intent intent) {
        // Without this loader, the platform may not find the app's classes when it unparcels
        // custom Parcelable extras.
        intent.setExtrasClassLoader(ReactActivity.class.getClassLoader());
    }

    /**
     * On, the system bars are hidden and come back for a while on a swipe. A window without its
     * decor yet gets it at its first layout.
     */
    public void setImmersiveMode(boolean on) {
        immersiveMode = on;
        applyImmersiveMode();
    }

    private void applyImmersiveMode() {
        // peekDecorView returns null before the decor exists and, unlike getDecorView, does not
        // create it, so an early call leaves the window unchanged.
        View decor = getWindow().peekDecorView();
        if (decor != null) {
            // Turning immersive mode off sets SYSTEM_UI_FLAG_VISIBLE, which also clears any other
            // visibility flags that were set elsewhere.
            decor.setSystemUiVisibility(immersiveMode ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
