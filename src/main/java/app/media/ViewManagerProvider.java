package app.media;

import java.util.function.Supplier;

public final class ViewManagerProvider {
    /**
     * Read only so that the class is initialised first; it stays null.
     */
    public static ViewManagerProvider $redex_init_class;

    public Supplier<?> initializer;
}
