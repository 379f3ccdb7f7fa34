/*
 * Starts collecting values into the collector and may suspend through the continuation.
 */
package flows;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
