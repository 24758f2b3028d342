// Stand-in for the GraphQL client's enum helper: maps a server's enum name to a constant.
package com.facebook.graphql.enums;

public final class EnumHelper {
    /**
     * The constant of fallback's enum named name, or fallback when there is none.
     */
    public static Enum valueOfOrFallback(Enum fallback, String name) {
        try {
            return Enum.valueOf(fallback.getDeclaringClass(), name);
        } catch (IllegalArgumentException unknown) {
            return fallback;
        }
    }
}
