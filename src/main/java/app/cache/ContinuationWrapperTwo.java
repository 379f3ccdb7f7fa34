/*
 * Continuation used when FlowCollectorWrapper.collect suspends: resuming it records the value in
 * result, sets the highest bit of label and calls the owner's collect again with a null collector.
 */
package app.cache;

public final class ContinuationWrapperTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollectorWrapper owner;

    public ContinuationWrapperTwo(FlowCollectorWrapper flowCollectorWrapper, kotlin.coroutines.Continuation continuation) {
        this.owner = flowCollectorWrapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
