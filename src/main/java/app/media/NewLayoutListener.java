/*
 * Keeps the host state so that onLayout can pass false to its onExit function; whatever onExit
 * returns is thrown away.
 */
package app.media;

/**
 * With the platform's splash screen: the screen is ready, so the splash screen is hidden.
 */
public final class NewLayoutListener implements LayoutListener {
    public final ReactHostState hostState;

    public NewLayoutListener(ReactHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public void onLayout() {
        hostState.onExit.apply(false);
    }
}
