/*
 * Observers added with observeForever receive the current value at once unless it is null; detach
 * removes them from the list.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** A live value: observers get the current value. */
public class LiveData {
    public Object value;
    public final List<Observer> observers = new ArrayList<>();

    public Object getValue() {
        return value;
    }

    public void observeForever(MediatorSource observer) {
        observers.add(observer);
        // A null value counts as none yet, so nothing is delivered.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void detach(Observer observer) {
        observers.remove(observer);
    }
}
