package androidx.lifecycle;

/** A lifecycle registry: keeps the current state. */
public class v_2 {
    public String state = "INITIALIZED";

    public void e(Lifecycle.Event event) {
        state = event.getTargetState().name();
    }
}
