/*
 * Named constants TINK and NO_PREFIX only, with no CRUNCHY, where toString returns the stored name
 * and instances compare by identity.
 */
package app.media;

public final class OutputPrefixTypeG {
    public final String prefixName;

    public static final OutputPrefixTypeG TINK = new OutputPrefixTypeG("TINK");
    public static final OutputPrefixTypeG NO_PREFIX = new OutputPrefixTypeG("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeG(String name) {
        this.prefixName = name;
    }
}
