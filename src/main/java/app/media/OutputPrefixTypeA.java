/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeA {
    public final String prefixName;

    public static final OutputPrefixTypeA TINK = new OutputPrefixTypeA("TINK");
    public static final OutputPrefixTypeA CRUNCHY = new OutputPrefixTypeA("CRUNCHY");
    public static final OutputPrefixTypeA NO_PREFIX = new OutputPrefixTypeA("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeA(String name) {
        this.prefixName = name;
    }
}
