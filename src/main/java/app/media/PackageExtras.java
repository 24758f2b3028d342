/*
 * A package that adds nothing: it drops the kind, leaves the factory map untouched and returns
 * NoResult, so ModuleRegistry records no module infos from it.
 */
package app.media;

import java.util.Map;

/**
 * Extra modules of a kind; kind 0 has none in this app.
 */
public final class PackageExtras implements UnaryFunction<Map<String, UnaryFunction<ModuleContext, Object>>, Object> {
    public PackageExtras(int kind) {
    }

    @Override
    public Object apply(Map<String, UnaryFunction<ModuleContext, Object>> factories) {
        return NoResult.INSTANCE;
    }
}
