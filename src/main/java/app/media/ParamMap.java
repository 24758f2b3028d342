/*
 * Starts with a mutable HashMap. seal swaps in an unmodifiable view, after which any put through
 * values throws UnsupportedOperationException.
 */
package app.media;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Named parameters; a sealed map can no longer be changed.
 */
public final class ParamMap {
    public Map<Object, Object> values;

    /**
     * The int argument is ignored.
     */
    public ParamMap(int ignored) {
        this.values = new HashMap<>();
    }

    public static void seal(ParamMap params) {
        params.values = Collections.unmodifiableMap(params.values);
    }
}
