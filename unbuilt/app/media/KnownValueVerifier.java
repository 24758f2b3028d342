/*
 * Treats a number as known when IntentUtils.isNotNull accepts what NumberedEnum.forNumber returns
 * for it, and INSTANCE is the shared verifier.
 */
package app.media;

public final class KnownValueVerifier implements NumberVerifier {
    public static final NumberVerifier INSTANCE = new KnownValueVerifier(0);

    public KnownValueVerifier() {}

    @Override
    public final boolean isKnownValue(int number) {
        return IntentUtils.isNotNull(NumberedEnum.forNumber(number));
    }

    public KnownValueVerifier(int unused) {}
}
