/*
 * Carries no data; it marks only that back-gesture progress happened.
 */
package app.media;

public final class BackProgressEvent {
}
