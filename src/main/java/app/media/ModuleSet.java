/*
 * A package that registers one factory, RelayAPIConfigModule built from the module context. It
 * returns a module info provider so ModuleRegistry records the infos that the provider names.
 */
package app.media;

import com.facebook.react.panelapp.RelayAPIConfigModule;
import com.lorletix.accountscenter.AccountsCenterReactPackage$$ReactModuleInfoProvider;

import java.util.Map;

/**
 * The accounts center's own modules, those that AccountsCenterReactPackage names; it hands the
 * host the provider of their module infos.
 */
public final class ModuleSet implements UnaryFunction<Map<String, UnaryFunction<ModuleContext, Object>>, Object> {
    public static final ModuleSet INSTANCE = new ModuleSet();

    @Override
    public Object apply(Map<String, UnaryFunction<ModuleContext, Object>> factories) {
        // The constructor reference makes the module only when ModuleRegistry applies the factory,
        // not when this package runs.
        factories.put(RelayAPIConfigModule.NAME, RelayAPIConfigModule::new);
        return new AccountsCenterReactPackage$$ReactModuleInfoProvider();
    }
}
