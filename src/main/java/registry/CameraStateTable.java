package registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Which cameras are registered, listened to, waiting to open and open. */
public class CameraStateTable {
    public final Object lock = new Object();
    public final Map<Object, Object> registered = new HashMap<>();
    public final Map<Object, Object> listeners = new HashMap<>();
    public final Set<Object> pending = new HashSet<>();
    public final Set<Object> active = new HashSet<>();
    public int openCount;
}
