/*
 * Wraps the factory with Suppliers.memoize, so the factory runs at most once, on the first get
 * through provider, and later gets return that value.
 */
package app.media;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Makes its value on the first get and keeps it.
 */
public final class LazyHolder<T> {
    public final Supplier<T> provider;

    public LazyHolder(Supplier<T> factory) {
        this.provider = Suppliers.memoize(factory);
    }
}
