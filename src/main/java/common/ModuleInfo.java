/*
 * A module's name, recorded before the module exists, so that the host can look it up by name.
 */
package common;

import java.util.Map;

/**
 * What the React host knows of a native module before it creates it.
 */
public final class ModuleInfo {
    public final String name;

    public ModuleInfo(String name) {
        this.name = name;
    }

    /**
     * Puts the named module's info into the map under its name.
     */
    public static void register(String name, Map<String, ModuleInfo> moduleInfos) {
        // put replaces an earlier entry with the same name, so registering a name twice keeps one
        // info.
        moduleInfos.put(name, new ModuleInfo(name));
    }
}
