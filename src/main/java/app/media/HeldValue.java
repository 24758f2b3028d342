package app.media;

/**
 * What a Holder's reference points to.
 */
public class HeldValue {
}
