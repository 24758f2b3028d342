/*
 * setValue calls the observers synchronously, in the order they registered, on the calling thread;
 * postValue instead queues that call on the main looper.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each value that is set to its observers; postValue sets it later on the main thread.
 */
public class ObservableValue {
    private final List<Callback> observers = new ArrayList<>();

    public void observe(ObserverOwner owner, Callback observer) {
        // The owner is not stored, and an observer added twice is called twice for each value.
        observers.add(observer);
    }

    public void setValue(Object value) {
        for (Callback observer : observers) {
            observer.invoke(value);
        }
    }

    public void postValue(Object value) {
        // Each call makes its own Handler on the main looper, so values posted from one thread
        // arrive in the order they were posted.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
