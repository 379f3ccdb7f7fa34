package androidx.lifecycle;

/** A lifecycle registry: keeps the current state. */
public class v_2 {
    public String state = "INITIALIZED";

    public void e(m_2 event) {
        state = event.target;
    }
}
