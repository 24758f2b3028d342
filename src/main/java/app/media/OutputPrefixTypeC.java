/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeC {
    public final String prefixName;

    public static final OutputPrefixTypeC TINK = new OutputPrefixTypeC("TINK");
    public static final OutputPrefixTypeC CRUNCHY = new OutputPrefixTypeC("CRUNCHY");
    public static final OutputPrefixTypeC NO_PREFIX = new OutputPrefixTypeC("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeC(String name) {
        this.prefixName = name;
    }
}
