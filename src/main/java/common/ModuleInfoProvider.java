/*
 * Implementations return a map keyed by module name, as ModuleInfo.register fills it.
 */
package common;

import java.util.Map;

/**
 * Names the native modules of a package, so that the React host knows them before it creates them.
 */
public interface ModuleInfoProvider {
    Map<String, ModuleInfo> getModuleInfos();
}
