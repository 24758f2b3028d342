// Stand-in for the native library loader: the app's native libraries are not part of this build,
// so it records the names asked for and loads nothing.
package X;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NativeLoader {
    public static final Set<String> requested = new CopyOnWriteArraySet<>();

    public static boolean loadLibrary(String name) {
        requested.add(name);
        return false;
    }
}
