package flows;

import kotlin.coroutines.Continuation;

/** Takes one value of a flow; may answer COROUTINE_SUSPENDED and resume the continuation later. */
public interface FlowCollector {
    Object collect(Object value, Continuation continuation);
}
