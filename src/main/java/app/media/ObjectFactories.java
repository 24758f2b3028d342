/*
 * Static helpers that each wrap one constructor or call, so callers get a new collection,
 * exception, native map or file in one step. None of them keeps state, and each factory call
 * returns a new object.
 */
package app.media;

import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.react.bridge.WritableNativeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

public final class ObjectFactories {
    /**
     * An empty builder for IntentUtils.concat to append to.
     */
    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    /**
     * The error for a lateinit property read before it was set.
     */
    public static UninitializedPropertyAccessException missingProperty(String name) {
        // For the name host, the message reads "lateinit property host has not been initialized".
        return new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static <T> ArrayList<T> newArrayListFrom(Collection<T> values) {
        // Makes a copy, so later changes to values do not affect the returned list.
        return new ArrayList<>(values);
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static RuntimeException newRuntimeException(String message, Throwable cause) {
        return new RuntimeException(message, cause);
    }

    public static WritableNativeMap newNativeMap() {
        return new WritableNativeMap();
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static Integer boxInt(int value) {
        // Autoboxing goes through Integer.valueOf, so values from -128 to 127 come back as shared
        // cached instances.
        return value;
    }

    public static String entryValue(Map.Entry entry) {
        // Throws ClassCastException when the entry's value is not a String; a null value comes
        // back as null.
        return (String) entry.getValue();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public static File newFile(File dir, String name) {
        return new File(dir, name);
    }

    /**
     * Starts the thread and returns its looper; null when the thread ended before it had one.
     */
    public static Looper startAndGetLooper(HandlerThread thread) {
        thread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start has
        // to come first.
        return thread.getLooper();
    }
}
