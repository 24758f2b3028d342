/*
 * Static helpers that pass null checks to Checks, compare values, number enum constants and end
 * the account-linking activity with an error.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.WritableNativeMap;
import com.lorletix.react.xe.hzoauthaccountlinking.OAuthAccountLinkingActivityBase;

import java.util.Objects;

public final class RuntimeChecks {
    /**
     * Throws like Checks.checkParameter when value is null; index numbers it in its caller.
     */
    public static void checkArgument(Object value, int index) {
        Checks.checkParameter(value, index);
    }

    /**
     * The function's result is passed on unchanged.
     */
    public static Object toResult(Object value) {
        return value;
    }

    /**
     * Checks value like checkArgument, then returns a new, empty map.
     */
    public static WritableNativeMap newMapChecked(Object value, int index) {
        // The check runs first, so a null value throws before any map is made.
        checkArgument(value, index);
        return new WritableNativeMap();
    }

    public static boolean areEqual(Object first, Object second) {
        // Objects.equals treats two nulls as equal and a single null as unequal, without calling
        // equals on null.
        return Objects.equals(first, second);
    }

    public static void checkValue(Object value) {
        Checks.checkNotNull(value);
    }

    /**
     * The constant's 1-based position in its enum.
     */
    public static int indexOf(Enum<?> value) {
        // For an enum with constants A, B and C, B gives 2; the first constant gives 1, never 0.
        return value.ordinal() + 1;
    }

    /**
     * Does the same as checkArgument, with the same index meaning.
     */
    public static void checkParameter(Object value, int index) {
        Checks.checkParameter(value, index);
    }

    public static void checkNotNull(Object value) {
        Checks.checkNotNull(value);
    }

    /**
     * Ends the account-linking flow with RESULT_CANCELED and the error in the intent's "error" extra.
     */
    public static void setErrorResult(Intent intent, OAuthAccountLinkingActivityBase activity, String error) {
        // putExtra returns the same intent, so the error is already in it when finishWithResult
        // receives it.
        activity.finishWithResult(Activity.RESULT_CANCELED, intent.putExtra("error", error));
    }
}
