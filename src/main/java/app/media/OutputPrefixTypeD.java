/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, where toString returns the stored name. Because
 * equals is not overridden, instances are told apart by identity, not by name.
 */
package app.media;

public final class OutputPrefixTypeD {
    public final String prefixName;

    public static final OutputPrefixTypeD TINK = new OutputPrefixTypeD("TINK");
    public static final OutputPrefixTypeD CRUNCHY = new OutputPrefixTypeD("CRUNCHY");
    public static final OutputPrefixTypeD NO_PREFIX = new OutputPrefixTypeD("NO_PREFIX");

    @Override
    public final String toString() {
        return prefixName;
    }

    public OutputPrefixTypeD(String name) {
        this.prefixName = name;
    }
}
