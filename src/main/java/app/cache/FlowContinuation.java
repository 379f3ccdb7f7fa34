/*
 * Continuation for flows.CollectingFlow.collect; when resumed it stores the value in result, sets
 * the sign bit of label and calls the flow's collect again with a null collector and itself.
 */
package app.cache;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final flows.CollectingFlow flow;

    public FlowContinuation(flows.CollectingFlow collectingFlow, kotlin.coroutines.Continuation continuation) {
        this.flow = collectingFlow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
