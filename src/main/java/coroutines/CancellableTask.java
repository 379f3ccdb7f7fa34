package coroutines;

import structures.QueueSegment;

/** A waiting task; remembers the queue cell it waits in, to clean it up if cancelled. */
public class CancellableTask implements SuspendedWaiter {
    public QueueSegment segment;
    public int index;

    @Override
    public void onEvent(QueueSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }
}
