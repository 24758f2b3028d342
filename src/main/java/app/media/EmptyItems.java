package app.media;

import java.util.Collections;
import java.util.List;

/**
 * A shared immutable empty list; adding to it throws UnsupportedOperationException.
 */
public final class EmptyItems {
    /**
     * An empty list, raw so that it stands for a list of any element type.
     */
    public static final List INSTANCE = Collections.emptyList();
}
