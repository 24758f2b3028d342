/*
 * Gives the module the fixed name SplashScreen, by which JavaScript reaches it.
 */
package com.meta.react.modules.splashscreen;

import app.media.ModuleHandle;

/**
 * The splash screen's native module: through its callback, JavaScript hears when the splash screen
 * is hidden.
 */
public final class SplashScreenModule extends ModuleHandle {
    public static final String NAME = "SplashScreen";
}
