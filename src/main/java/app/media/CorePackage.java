/*
 * Registers module factories into the map it is given, keyed by module name.
 */
package app.media;

import com.meta.react.modules.splashscreen.SplashScreenModule;

import java.util.Map;

/**
 * The modules that every React screen uses: the splash screen's.
 */
public final class CorePackage implements UnaryFunction<Map<String, UnaryFunction<ModuleContext, Object>>, Object> {
    public static final CorePackage INSTANCE = new CorePackage();

    @Override
    public Object apply(Map<String, UnaryFunction<ModuleContext, Object>> factories) {
        // The factory ignores its ModuleContext and makes a new module on each call; put replaces
        // any factory already under that name.
        factories.put(SplashScreenModule.NAME, context -> new SplashScreenModule());
        return NoResult.INSTANCE;
    }
}
