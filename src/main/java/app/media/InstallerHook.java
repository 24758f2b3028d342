/*
 * One shared, stateless instance with nothing to install.
 */
package app.media;

/**
 * Runs when the app's bindings are installed into the JavaScript runtime: the app adds none.
 */
public final class InstallerHook {
    public static final InstallerHook INSTANCE = new InstallerHook();
}
