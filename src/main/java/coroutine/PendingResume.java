package coroutine;

import dispatch.HandlerDispatcher;

/** A waiting continuation, resumed in place on the dispatcher it was scheduled on. */
public interface PendingResume {
    void resumeOn(HandlerDispatcher dispatcher);
}
