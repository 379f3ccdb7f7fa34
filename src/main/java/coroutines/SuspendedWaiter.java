/*
 * Is told the queue segment and the cell index that a waiter occupies.
 */
package coroutines;

import structures.QueueSegment;

public interface SuspendedWaiter {
    void onEvent(QueueSegment segment, int index);
}
