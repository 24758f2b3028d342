/*
 * Holds app-wide shared objects in a concurrent map, and looks up LoadErrorInfo's exception field
 * once, when the class loads.
 */
package app.media;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    /**
     * The exception that a LoadErrorInfo carries.
     */
    public static final Field exceptionField;

    static {
        try {
            // getField finds only public fields; if the field is missing, class initialisation
            // fails with an AssertionError and Registry cannot be used at all.
            exceptionField = LoadErrorInfo.class.getField("exception");
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's shared objects by key (the Constants keys), bound by the Application class.
     */
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static Object get(String key) {
        // Returns null for a key that was never put.
        return values.get(key);
    }
}
