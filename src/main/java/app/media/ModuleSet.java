package app.media;

import android.content.Context;

import java.util.Map;

/**
 * The accounts center's own modules, those that AccountsCenterReactPackage names.
 */
public final class ModuleSet implements UnaryFunction<Map<String, UnaryFunction<Context, Object>>, Object> {
    public static final ModuleSet INSTANCE = new ModuleSet();

    @Override
    public Object apply(Map<String, UnaryFunction<Context, Object>> factories) {
        return NoResult.INSTANCE;
    }
}
