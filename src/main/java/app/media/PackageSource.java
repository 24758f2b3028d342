/*
 * Looks up a package in Registry and falls back to NONE when the bound value is absent or not a
 * package. NONE leaves the factory map untouched and returns NoResult.
 */
package app.media;

public final class PackageSource {
    private static final UnaryFunction<Object, Object> NONE = factories -> NoResult.INSTANCE;

    /**
     * The package bound under key in the Registry when the filter takes it; else one that adds no
     * module.
     */
    public static UnaryFunction filter(PackageFilter filter, String key) {
        Object bound = Registry.get(key);
        return filter.accepts(bound) ? (UnaryFunction) bound : NONE;
    }
}
