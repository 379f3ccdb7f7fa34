package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The latest value per key (fed by CollectingFlow mode 3); scan replays values to out. */
public final class CacheStore {
    public final Map<store.CacheKey, Object> map = new LinkedHashMap<>();
    public final flows.FlowCollector out;

    public CacheStore(flows.FlowCollector out) {
        this.out = out;
    }

    /** Sends the value of each of keys (a Set of CacheKey) to out, in order; out may suspend. */
    public static Object scan(CacheStore store, Object keys, ContinuationImpl completion) {
        ScanEntriesContinuation c;
        if (completion instanceof ScanEntriesContinuation && ((ScanEntriesContinuation) completion).label < 0) {
            c = (ScanEntriesContinuation) completion;
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
        } else {
            c = new ScanEntriesContinuation(store, completion);
            c.keys = (Set) keys;
            c.map = store.map;
            c.iterator = c.keys.iterator();
        }
        while (c.iterator.hasNext()) {
            c.key = (store.CacheKey) c.iterator.next();
            if (store.out.collect(c.map.get(c.key), c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
