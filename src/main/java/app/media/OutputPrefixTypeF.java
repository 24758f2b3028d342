/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeF {
    public final String prefixName;

    public static final OutputPrefixTypeF TINK = new OutputPrefixTypeF("TINK");
    public static final OutputPrefixTypeF CRUNCHY = new OutputPrefixTypeF("CRUNCHY");
    public static final OutputPrefixTypeF NO_PREFIX = new OutputPrefixTypeF("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeF(String name) {
        this.prefixName = name;
    }
}
