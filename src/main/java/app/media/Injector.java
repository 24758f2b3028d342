/*
 * A static, unsynchronized HashMap of values; get gives null for a missing key.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

public final class Injector {
    public static final Map<Object, Object> values = new HashMap<>();

    public static Object get(Object key) {
        return values.get(key);
    }
}
