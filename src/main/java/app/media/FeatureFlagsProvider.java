package app.media;

/**
 * The app's values for React Native's feature flags: the defaults.
 */
public final class FeatureFlagsProvider {
}
