package app.media;

import java.lang.reflect.Field;

public final class Registry {
    /**
     * The exception that a LoadErrorInfo carries.
     */
    public static final Field exceptionField;

    static {
        try {
            exceptionField = LoadErrorInfo.class.getField("exception");
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
