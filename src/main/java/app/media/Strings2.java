package app.media;

public final class Strings2 {
    /**
     * An empty builder for IntentUtils.concat to append to.
     */
    public static StringBuilder suffix() {
        return new StringBuilder();
    }

    public static String entryValue(java.util.Map.Entry entry) {
        return (String) entry.getValue();
    }
}
