/*
 * A Flow that wraps an upstream Flow. On collect it wraps the downstream collector in a
 * flows.CollectingFlow built from the two stored values and a mode number, then collects upstream
 * into that wrapper. kind picks the pairing: 0 reads first as a CacheStore and second as a
 * store.CacheKey with mode 3, and any other value reads first as a spec.ChannelSpec and second as
 * a ChannelScope with mode 4.
 */
package app.cache;

import channels.ChannelScope;

import kotlin.Unit;

public final class PairFlowWrapper implements flows.Flow {

    public final int kind;
    public final flows.Flow upstream;
    public final Object first;
    public final Object second;

    public PairFlowWrapper(flows.Flow flow, Object obj, Object obj2, int i) {
        this.kind = i;
        this.upstream = flow;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object collect(flows.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                store.CacheKey cacheKey = (store.CacheKey) this.second;
                CacheStore cacheStore = (CacheStore) this.first;
                flows.CollectingFlow collectingFlow = new flows.CollectingFlow(flowCollector, cacheStore, cacheKey, 3);
                Object collect = this.upstream.collect(collectingFlow, continuation);
                // When upstream suspends, the suspension marker is passed back unchanged so the
                // caller suspends too; any other result becomes Unit.
                return collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            // Every kind other than 0 lands here, so if first and second don't match this pairing,
            // the error appears only as a ClassCastException when collect runs.
            default:
                ChannelScope channelScope = (ChannelScope) this.second;
                spec.ChannelSpec channelspec = (spec.ChannelSpec) this.first;
                flows.CollectingFlow collectingFlow2 = new flows.CollectingFlow(flowCollector, channelspec, channelScope, 4);
                Object collect2 = this.upstream.collect(collectingFlow2, continuation);
                return collect2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
        }
    }
}
