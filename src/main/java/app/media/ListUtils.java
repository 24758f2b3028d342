package app.media;

import java.util.List;

public final class ListUtils {
    public static <T> T getAt(List<T> list, int index) {
        return list.get(index);
    }
}
