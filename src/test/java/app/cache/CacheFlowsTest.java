/*
 * Checks cache coroutine helpers driven by hand-built continuations: clearing names and setting
 * entries on a NameCache, flow wrappers that forward values, and suspension and resumption through
 * the wrappers and CacheStore.scan. The shared susp collector suspends on the first value it sees
 * and lets later ones through, so each suspension case must reset got and saved before it runs.
 */
package app.cache;

import static org.junit.Assert.*;

import flows.Flow;
import flows.FlowCollector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.junit.Test;
import spec.ChannelSpec;
import store.CacheKey;
import store.NameCache;

public class CacheFlowsTest {
    static final Object SUSP = CoroutineSingletons.COROUTINE_SUSPENDED;
    final List<Object> got = new ArrayList<>();
    Continuation<Object> saved;
    /**
     * The first call stores its continuation in saved and returns COROUTINE_SUSPENDED; while saved
     * is set, later calls return Unit, so a flow pauses after value 1 until saved is resumed.
     */
    final FlowCollector susp = (v, c) -> {
        got.add(v);
        if (saved != null) return Unit.INSTANCE;
        saved = c;
        return SUSP;
    };
    /**
     * Emits 1, 2 and 3, returning SUSP at once if the collector suspends; the wrappers are
     * expected to return Unit rather than this "done".
     */
    final Flow up = (c, k) -> {
        for (int i = 1; i <= 3; i++) if (c.collect(i, k) == SUSP) return SUSP;
        return "done";
    };

    NameCache cache(String... names) {
        NameCache nc = new NameCache();
        // Each name maps to its upper-cased form under a CacheKey built from that name, e.g. a to
        // A.
        for (String n : names) nc.entries.put(new CacheKey(n), n.toUpperCase());
        return nc;
    }

    @Test
    public void clearAndSetNames() {
        NameCache nc = cache("a", "b", "c");
        assertEquals(Unit.INSTANCE, new ClearNamesContinuation(List.of("a", "c"), null).invoke(nc, null));
        // Clearing a and c removes just those keys and leaves b; invoke itself returns Unit.
        assertEquals(Set.of(new CacheKey("b")), nc.entries.keySet());
        nc = cache("a", "b");
        // A null name list clears every entry.
        new ClearNamesContinuation(null, null).invoke(nc, null);
        assertTrue(nc.entries.isEmpty());
        NameCache ro = cache("a");
        ro.readOnly = true;
        // On a read-only cache an empty list changes nothing and does not throw, while a null
        // list, meaning clear all, throws IllegalStateException.
        new ClearNamesContinuation(List.of(), null).invoke(ro, null);
        assertEquals(1, ro.entries.size());
        assertThrows(IllegalStateException.class, () -> new ClearNamesContinuation(null, null).invoke(ro, null));
        NameCache nc2 = cache("a", "b");
        // The null element throws after a is removed but before b is reached, so b alone survives
        // the failure.
        assertThrows(NullPointerException.class, () -> new ClearNamesContinuation(Arrays.asList("a", null, "b"), null).invoke(nc2, null));
        assertEquals(Set.of(new CacheKey("b")), nc2.entries.keySet());
        new SetCacheEntryContinuation(new CacheKey("k"), "N", null).invoke(nc2, null);
        assertEquals("N", nc2.entries.get(new CacheKey("k")));
        // create builds a fresh continuation without running it; resuming it with a failure
        // rethrows that exception and never writes m.
        var x = (SetCacheEntryContinuation) new SetCacheEntryContinuation(new CacheKey("m"), "M", null).create(nc2, null);
        assertThrows(IllegalStateException.class, () -> x.invokeSuspend(ResultKt.createFailure(new IllegalStateException())));
        assertFalse(nc2.entries.containsKey(new CacheKey("m")));
    }

    @Test
    public void wrappersPassValuesThrough() {
        // Kinds 0 to 3 each wrap the downstream continuation in a different class, which the
        // collector records as the class's simple name next to each value, e.g.
        // 1ContinuationWrapperTwo for kind 1.
        int[] kinds = {0, 1, 2, 3};
        String[] conts = {"ContinuationWrapper", "ContinuationWrapperTwo", "ContinuationWrapperThree", "ContinuationWrapperFour"};
        for (int i = 0; i < kinds.length; i++) {
            List<String> seen = new ArrayList<>();
            assertEquals(Unit.INSTANCE, new SwitchedFlowWrapper(up, new CacheKey("k"), kinds[i]).collect((v, c) -> {
                seen.add(v + c.getClass().getSimpleName());
                return Unit.INSTANCE;
            }, null));
            assertEquals(List.of("1" + conts[i], "2" + conts[i], "3" + conts[i]), seen);
        }
        // CacheStore gets no collector here; PairFlowWrapper kind 0 forwards 1, 2 and 3 and leaves
        // 3, the last one emitted, stored under k.
        CacheStore store = new CacheStore(null);
        FlowCollector rec = (v, c) -> {
            got.add(v);
            return Unit.INSTANCE;
        };
        assertEquals(Unit.INSTANCE, new PairFlowWrapper(up, store, new CacheKey("k"), 0).collect(rec, null));
        assertEquals(3, store.map.get(new CacheKey("k")));
        // Kind 1 with a ChannelSpec and null key also forwards all three values, so got holds both
        // runs in order.
        assertEquals(Unit.INSTANCE, new PairFlowWrapper(up, new ChannelSpec(), null, 1).collect(rec, null));
        assertEquals(List.of(1, 2, 3, 1, 2, 3), got);
    }

    @Test
    public void resumedContinuationsCarryOn() {
        // Each wrapper must return SUSP when susp pauses on 1; resuming saved does not re-enter
        // up's plain loop, so got stays [1], and the wrapper completes the outer k with Unit.
        for (Flow f : new Flow[] {new SwitchedFlowWrapper(up, null, 0), new SwitchedFlowWrapper(up, null, 1), new SwitchedFlowWrapper(up, null, 2),
                new SwitchedFlowWrapper(up, null, 3), new PairFlowWrapper(up, new ChannelSpec(), null, 1)}) {
            got.clear();
            saved = null;
            K k = new K();
            assertSame(SUSP, f.collect(susp, k));
            saved.resumeWith(Unit.INSTANCE);
            assertEquals(List.of(1), got);
            assertEquals(Unit.INSTANCE, k.r);
        }
        got.clear();
        saved = null;
        // The store's collector is susp, and scan follows the set's insertion order, b then a.
        CacheStore store = new CacheStore(susp);
        store.map.put(new CacheKey("a"), "A");
        store.map.put(new CacheKey("b"), "B");
        K k = new K();
        ContinuationImpl done = new ContinuationImpl(k) {
            @Override
            protected Object invokeSuspend(Object o) {
                return o;
            }
        };
        // scan suspends after emitting B; resuming saved emits A and then completes done, whose
        // invokeSuspend passes Unit on to k.
        assertSame(SUSP, CacheStore.scan(store, new LinkedHashSet<>(List.of(new CacheKey("b"), new CacheKey("a"))), done));
        assertEquals(List.of("B"), got);
        saved.resumeWith(Unit.INSTANCE);
        assertEquals(List.of("B", "A"), got);
        assertEquals(Unit.INSTANCE, k.r);
    }

    /**
     * Outer continuation with an empty context that stores whatever it is resumed with, so the
     * checks can read the final result.
     */
    static class K implements Continuation<Object> {
        Object r;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object o) {
            r = o;
        }
    }
}
