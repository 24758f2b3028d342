/*
 * Holds one HeldValue atomically, so threads can read or swap it without locks; starts empty.
 */
package app.media;

import java.util.concurrent.atomic.AtomicReference;

public final class Holder {
    public final AtomicReference<HeldValue> reference = new AtomicReference<>();
}
