/*
 * Registers a ToasterModule factory under the module's name and returns NoResult, so
 * ModuleRegistry gets a module from it but no module infos.
 */
package app.media;

import com.facebook.react.panelapp.ToasterModule;

import java.util.Map;

/**
 * The panel app's modules, which the headset's React apps share.
 */
public final class PackageSet implements UnaryFunction<Map<String, UnaryFunction<ModuleContext, Object>>, Object> {
    public static final PackageSet INSTANCE = new PackageSet();

    @Override
    public Object apply(Map<String, UnaryFunction<ModuleContext, Object>> factories) {
        // If a later package puts the same name, its factory replaces this one.
        factories.put(ToasterModule.NAME, ToasterModule::new);
        return NoResult.INSTANCE;
    }
}
