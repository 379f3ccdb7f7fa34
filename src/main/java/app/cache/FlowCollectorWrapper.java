/*
 * Forwards each collected value to a downstream collector as a hand-written coroutine state
 * machine. A fresh call wraps the caller's continuation in one of four continuation classes chosen
 * by mode and calls downstream; if downstream suspends, COROUTINE_SUSPENDED is passed straight up.
 * A continuation of one of those classes whose label has the sign bit set is treated as a
 * resumption: the bit is cleared and its stored result is checked instead of calling downstream
 * again.
 */
package app.cache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Passes each value on to downstream; modes 0-3 each keep their resume state in their own continuation class. */
public final class FlowCollectorWrapper implements flows.FlowCollector {
    public final flows.FlowCollector downstream;
    public final store.CacheKey key;
    public final int mode;

    public FlowCollectorWrapper(flows.FlowCollector downstream, store.CacheKey key, int mode) {
        this.downstream = downstream;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public Object collect(Object value, Continuation cont) {
        Object r;
        // A set sign bit means downstream suspended and has now resumed with result.
        if (cont instanceof ContinuationWrapper && ((ContinuationWrapper) cont).label < 0) {
            ContinuationWrapper c = (ContinuationWrapper) cont;
            // Subtracting MIN_VALUE clears the sign bit, e.g. a label of 0x80000000 becomes 0, so
            // a later check sees it unset.
            c.label -= Integer.MIN_VALUE;
            r = c.result;
        } else if (cont instanceof ContinuationWrapperTwo && ((ContinuationWrapperTwo) cont).label < 0) {
            ContinuationWrapperTwo c = (ContinuationWrapperTwo) cont;
            c.label -= Integer.MIN_VALUE;
            r = c.result;
        } else if (cont instanceof ContinuationWrapperThree && ((ContinuationWrapperThree) cont).label < 0) {
            ContinuationWrapperThree c = (ContinuationWrapperThree) cont;
            c.label -= Integer.MIN_VALUE;
            r = c.result;
        } else if (cont instanceof ContinuationWrapperFour && ((ContinuationWrapperFour) cont).label < 0) {
            ContinuationWrapperFour c = (ContinuationWrapperFour) cont;
            c.label -= Integer.MIN_VALUE;
            r = c.result;
        } else {
            Continuation c;
            // Any mode other than 0, 1 or 2 takes the fourth continuation class.
            switch (mode) {
                case 0:
                    c = new ContinuationWrapper(this, cont);
                    break;
                case 1:
                    c = new ContinuationWrapperTwo(this, cont);
                    break;
                case 2:
                    c = new ContinuationWrapperThree(this, cont);
                    break;
                default:
                    c = new ContinuationWrapperFour(this, cont);
                    break;
            }
            r = downstream.collect(value, c);
            // On suspension the new continuation c holds the resume state, so nothing more happens
            // in this call.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        // A failed result is rethrown on both the direct and the resumed path; success always
        // yields Unit, discarding downstream's value.
        ResultKt.throwOnFailure(r);
        return Unit.INSTANCE;
    }
}
