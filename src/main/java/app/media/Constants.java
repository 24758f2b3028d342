/*
 * String keys under which feature flags, the package source and extra packages are stored or
 * looked up.
 */
package app.media;

public final class Constants {
    public static final String FEATURE_FLAGS_KEY = "feature_flags";
    public static final String PACKAGE_SOURCE_KEY = "package_source";
    public static final String EXTRA_PACKAGES_KEY = "extra_packages";
}
