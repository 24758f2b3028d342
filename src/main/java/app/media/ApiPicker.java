/*
 * Picks an ApiMode per service package and also tells whether a newer service version exists.
 */
package app.media;

/**
 * Picks the ApiMode to use with a service package.
 */
public interface ApiPicker {
    ApiMode pickApiMode(String packageName);

    boolean hasNewServiceVersion();
}
