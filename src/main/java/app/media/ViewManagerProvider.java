/*
 * Holds a Supplier, null until assigned, that supplies a value on demand.
 */
package app.media;

import java.util.function.Supplier;

public final class ViewManagerProvider {
    public Supplier<?> initializer;
}
