package player;

import java.util.ArrayList;
import java.util.List;

/** Listener events waiting to be flushed, each as {flag, event}. */
public class ListenerSet {
    public final List<Object[]> pending = new ArrayList<>();

    public void queueEvent(int flag, Object event) {
        pending.add(new Object[] {flag, event});
    }
}
