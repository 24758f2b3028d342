/*
 * Keeps packages as a mutable list of Object. Order matters, since a later package's factory
 * replaces an earlier one of the same name.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages that the host is made with. A package is a UnaryFunction that is handed the host's
 * map of module name to module factory and adds its own entries (see ModuleRegistry).
 */
public final class ReactHostBuilder {
    public final List<Object> packages = new ArrayList<>();
}
