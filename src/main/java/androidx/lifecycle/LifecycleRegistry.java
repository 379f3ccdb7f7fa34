package androidx.lifecycle;

/** A lifecycle registry: keeps the current state. */
public class LifecycleRegistry {
    public String state = "INITIALIZED";

    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState().name();
    }
}
