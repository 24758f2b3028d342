/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeB {
    public final String prefixName;

    public static final OutputPrefixTypeB TINK = new OutputPrefixTypeB("TINK");
    public static final OutputPrefixTypeB CRUNCHY = new OutputPrefixTypeB("CRUNCHY");
    public static final OutputPrefixTypeB NO_PREFIX = new OutputPrefixTypeB("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeB(String name) {
        this.prefixName = name;
    }
}
