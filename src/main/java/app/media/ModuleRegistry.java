/*
 * Builds every module eagerly in the constructor, in two passes. First every package fills one
 * shared factory map, then each factory left in the map runs once. Modules are made only after all
 * packages have run, so a later package's factory replaces an earlier one before anything is
 * created. getModule then searches the finished map.
 */
package app.media;

import common.ModuleInfo;
import common.ModuleInfoProvider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The native modules of a started host, by name. Each package is handed the map of module name to
 * factory and adds its entries, a later one replacing an earlier one of the same name; then each
 * factory makes its module from the host's module context. A package that returns a
 * ModuleInfoProvider names its modules through it.
 */
public final class ModuleRegistry {
    /**
     * Insertion order follows the factory map, where a replaced name keeps the position where it
     * was first added, and this order decides which module getModule finds first.
     */
    public final Map<String, Object> modules = new LinkedHashMap<>();
    public final Map<String, ModuleInfo> moduleInfos = new LinkedHashMap<>();

    public ModuleRegistry(ModuleContext context, List<?> packages) {
        Map<String, UnaryFunction<ModuleContext, Object>> factories = new LinkedHashMap<>();
        for (Object modulePackage : packages) {
            // Each package must be a UnaryFunction; anything else fails this cast with
            // ClassCastException.
            Object provider = ((UnaryFunction) modulePackage).apply(factories);
            if (provider instanceof ModuleInfoProvider) {
                // Infos from a later provider replace earlier ones under the same key.
                moduleInfos.putAll(((ModuleInfoProvider) provider).getModuleInfos());
            }
        }
        for (Map.Entry<String, UnaryFunction<ModuleContext, Object>> factory : factories.entrySet()) {
            modules.put(factory.getKey(), factory.getValue().apply(context));
        }
    }

    /**
     * The module of that class, or null when no package made one.
     */
    public Object getModule(Class<?> type) {
        for (Object module : modules.values()) {
            // isInstance also matches subclasses, so when two modules fit the type, the earlier
            // one in map order wins.
            if (type.isInstance(module)) {
                return module;
            }
        }
        return null;
    }
}
