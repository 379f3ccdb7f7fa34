/*
 * A Flow that wraps an upstream Flow. On collect it wraps the downstream collector in a
 * FlowCollectorWrapper that holds the same CacheKey and a mode taken from kind, then collects
 * upstream into that wrapper. Kinds 0, 1 and 2 pass their own value as the mode; any other kind,
 * say 7, falls to the default and passes 3.
 */
package app.cache;

import kotlin.Unit;

public final class SwitchedFlowWrapper implements flows.Flow {

    /**
     * Fixed at construction, so one instance wraps every collector it is given with the same mode.
     */
    public final int kind;
    public final flows.Flow upstream;
    public final store.CacheKey key;

    public SwitchedFlowWrapper(flows.Flow flow, store.CacheKey cacheKey, int i) {
        this.kind = i;
        this.upstream = flow;
        this.key = cacheKey;
    }

    @Override
    public final Object collect(flows.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                FlowCollectorWrapper flowCollectorWrapper = new FlowCollectorWrapper(flowCollector, this.key, 0);
                Object collect = this.upstream.collect(flowCollectorWrapper, continuation);
                // If upstream suspends, the suspension marker is returned unchanged so the caller
                // suspends as well; any other result is replaced by Unit.
                return collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            case 1:
                FlowCollectorWrapper flowCollectorWrapper2 = new FlowCollectorWrapper(flowCollector, this.key, 1);
                Object collect2 = this.upstream.collect(flowCollectorWrapper2, continuation);
                return collect2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            case 2:
                FlowCollectorWrapper flowCollectorWrapper3 = new FlowCollectorWrapper(flowCollector, this.key, 2);
                Object collect3 = this.upstream.collect(flowCollectorWrapper3, continuation);
                return collect3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            default:
                FlowCollectorWrapper flowCollectorWrapper4 = new FlowCollectorWrapper(flowCollector, this.key, 3);
                Object collect4 = this.upstream.collect(flowCollectorWrapper4, continuation);
                return collect4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
        }
    }
}
