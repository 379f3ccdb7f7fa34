package X5;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Instances by id: b instance to id, c id to weak instance, d id to strong instance, f weak instance to id. */
public class o_2 {
    public final Map<Object, Long> b = new WeakHashMap<>();
    public final Map<Long, WeakReference<Object>> c = new HashMap<>();
    public final Map<Long, Object> d = new HashMap<>();
    public final Map<WeakReference<Object>, Long> f = new HashMap<>();

    /** Drops the ids whose instances were collected. */
    public void g() {
        c.values().removeIf(ref -> ref.get() == null);
    }

    public Object f(long id) {
        WeakReference<Object> ref = c.get(id);
        return ref == null ? null : ref.get();
    }
}
