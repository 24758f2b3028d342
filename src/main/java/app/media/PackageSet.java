package app.media;

import android.content.Context;

import java.util.Map;

/**
 * The panel app's modules, which the headset's React apps share.
 */
public final class PackageSet implements UnaryFunction<Map<String, UnaryFunction<Context, Object>>, Object> {
    public static final PackageSet INSTANCE = new PackageSet();

    @Override
    public Object apply(Map<String, UnaryFunction<Context, Object>> factories) {
        return NoResult.INSTANCE;
    }
}
