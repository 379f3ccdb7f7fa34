/*
 * Continuation for the static CacheStore.scan. On resume it stores the value in result, sets the
 * sign bit of label and calls scan again with this cache, a null second argument and itself. Its
 * keys, map, iterator and key fields are not written in this class.
 */
package app.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScanEntriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Set keys;
    public Map map;
    public Iterator iterator;
    public store.CacheKey key;
    public Object result;
    public int label;
    public final CacheStore cache;

    public ScanEntriesContinuation(CacheStore cacheStore, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.cache = cacheStore;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CacheStore.scan(this.cache, null, this);
    }
}
