package app.media;

import com.facebook.react.panelapp.RelayAPIConfigModule;

import java.util.Map;

/**
 * The accounts center's own modules, those that AccountsCenterReactPackage names.
 */
public final class ModuleSet implements UnaryFunction<Map<String, UnaryFunction<ModuleContext, Object>>, Object> {
    public static final ModuleSet INSTANCE = new ModuleSet();

    @Override
    public Object apply(Map<String, UnaryFunction<ModuleContext, Object>> factories) {
        factories.put(RelayAPIConfigModule.NAME, RelayAPIConfigModule::new);
        return NoResult.INSTANCE;
    }
}
