package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** A live value: observers get the current value. */
public class C_2 {
    public Object value;
    public final List<D_2> observers = new ArrayList<>();

    public Object d() {
        return value;
    }

    /** Observes forever. */
    public void e(B_2 observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void detach(D_2 observer) {
        observers.remove(observer);
    }
}
