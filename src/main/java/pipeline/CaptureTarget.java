package pipeline;

import io.sentry.i1_2;

import java.util.concurrent.Executor;

/** Where a capture's result goes: callback.r is the output File, callback.s the ResultCallback. */
public class CaptureTarget {
    public Executor executor;
    public i1_2 callback;
}
