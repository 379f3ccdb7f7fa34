package store;

import java.util.LinkedHashMap;
import java.util.Map;

/** Names kept by key; once readOnly is set, prepare() refuses every change. */
public class NameCache {
    public final Map<CacheKey, String> entries = new LinkedHashMap<>();
    public boolean readOnly;

    public void prepare() {
        if (readOnly) throw new IllegalStateException("NameCache is read-only");
    }

    public void set(CacheKey key, String name) {
        prepare();
        entries.put(key, name);
    }
}
