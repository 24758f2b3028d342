/*
 * A Supplier that builds a new ConsentFlowClient from the stored context on every get; wrapping it
 * in LazyHolder is what limits it to one build.
 */
package app.media;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Makes the activity's consent client. The flags are ignored.
 */
public final class LazyFactory implements Supplier<ConsentFlowClient> {
    public final Context owner;

    public LazyFactory(Context owner, int flags) {
        this.owner = owner;
    }

    @Override
    public ConsentFlowClient get() {
        return new ConsentFlowClient(this.owner);
    }
}
