package app.media;

import android.content.Context;

import java.util.Map;

/**
 * Extra modules of a kind; kind 0 has none in this app.
 */
public final class PackageExtras implements UnaryFunction<Map<String, UnaryFunction<Context, Object>>, Object> {
    public PackageExtras(int kind) {
    }

    @Override
    public Object apply(Map<String, UnaryFunction<Context, Object>> factories) {
        return NoResult.INSTANCE;
    }
}
