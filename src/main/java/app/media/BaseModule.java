/*
 * Holds the module's context for its whole life; ContextHelper reads the Android context from it.
 */
package app.media;

/**
 * A native module that JavaScript calls by its name.
 */
public abstract class BaseModule {
    public final ModuleContext moduleContext;

    protected BaseModule(ModuleContext moduleContext) {
        this.moduleContext = moduleContext;
    }

    public abstract String getName();
}
