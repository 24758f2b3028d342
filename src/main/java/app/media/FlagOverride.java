/*
 * Keeps the FeatureFlagsProvider it was given for the override.
 */
package app.media;

/**
 * Overrides React Native's feature flags with the app's values.
 */
public final class FlagOverride {
    public final FeatureFlagsProvider provider;

    public FlagOverride(FeatureFlagsProvider provider) {
        this.provider = provider;
    }
}
