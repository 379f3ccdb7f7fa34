package pipeline;

import java.util.ArrayDeque;
import java.util.Deque;

/** Capture requests waiting to be issued. */
public class CaptureQueue {
    public final Deque<Object> pendingRequests = new ArrayDeque<>();
}
