package app.media;

public final class Strings2 {
    /**
     * An empty builder for IntentUtils.concat to append to.
     */
    public static StringBuilder suffix() {
        return new StringBuilder();
    }
}
