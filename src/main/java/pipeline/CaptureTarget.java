package pipeline;

import io.sentry.Node;

import java.util.concurrent.Executor;

/** Where a capture's result goes: callback.r is the output File, callback.s the ResultCallback. */
public class CaptureTarget {
    public Executor executor;
    public Node callback;
}
