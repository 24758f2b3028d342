/*
 * Gathers EffectController instances in a plain list with no synchronization.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class PendingTransaction {
    public final List<EffectController> controllers = new ArrayList<>();
}
