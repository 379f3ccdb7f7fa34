/*
 * Forwards each value to the downstream collector, wrapping the caller's continuation in a
 * FlowContinuation. It returns COROUTINE_SUSPENDED when downstream suspends and Unit when
 * downstream finishes.
 */
package flows;

import app.cache.FlowContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Passes each value on to downstream; mode 3 (a CacheStore and a CacheKey) first keeps it in the store. */
public final class CollectingFlow implements FlowCollector {
    public final FlowCollector downstream;
    public final Object first;
    public final Object second;
    public final int mode;

    public CollectingFlow(FlowCollector downstream, Object first, Object second, int mode) {
        this.downstream = downstream;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object collect(Object value, Continuation cont) {
        Object r;
        // A negative label marks that this continuation is being re-entered, so the downstream
        // outcome is read from result and nothing is collected again.
        if (cont instanceof FlowContinuation && ((FlowContinuation) cont).label < 0) {
            FlowContinuation c = (FlowContinuation) cont;
            // Subtracting Integer.MIN_VALUE clears the sign bit; for example, a label of
            // Integer.MIN_VALUE + 1 becomes 1.
            c.label -= Integer.MIN_VALUE;
            r = c.result;
        } else {
            // Mode 3 stores the value before forwarding it, so the store keeps the value even if
            // downstream suspends or fails.
            if (mode == 3) {
                ((app.cache.CacheStore) first).map.put((store.CacheKey) second, value);
            }
            r = downstream.collect(value, new FlowContinuation(this, cont));
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        // A failed result throws here, so errors from downstream propagate to this collector's
        // caller.
        ResultKt.throwOnFailure(r);
        return Unit.INSTANCE;
    }
}
