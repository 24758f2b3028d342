/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeE {
    public final String prefixName;

    public static final OutputPrefixTypeE TINK = new OutputPrefixTypeE("TINK");
    public static final OutputPrefixTypeE CRUNCHY = new OutputPrefixTypeE("CRUNCHY");
    public static final OutputPrefixTypeE NO_PREFIX = new OutputPrefixTypeE("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeE(String name) {
        this.prefixName = name;
    }
}
