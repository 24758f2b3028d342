package app.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps effects of any type in an ordered, growable list.
 */
public final class EffectController {
    public final List<Object> effects = new ArrayList<>();
}
