package app.media;

public final class Strings2 {
    /**
     * An empty builder for IntentUtils.concat to append to.
     */
    public static StringBuilder suffix() {
        return new StringBuilder();
    }

    public static <K, V> java.util.HashMap<K, V> newHashMap() {
        return new java.util.HashMap<>();
    }

    public static <T> java.util.ArrayList<T> newArrayList() {
        return new java.util.ArrayList<>();
    }
}
