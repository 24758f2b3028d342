/*
 * A singleton whose accepts test is only a type check, so null and any value that is not a
 * UnaryFunction are rejected.
 */
package app.media;

public final class PackageFilter {
    private static final PackageFilter INSTANCE = new PackageFilter();

    public static PackageFilter get() {
        return INSTANCE;
    }

    /**
     * A value bound under a package key is taken when it is a package.
     */
    public boolean accepts(Object bound) {
        return bound instanceof UnaryFunction;
    }
}
