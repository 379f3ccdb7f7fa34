package coroutines;

import java.util.concurrent.CancellationException;

import suspension.ExecutionContext;

/** A job that runs in a context and can be cancelled once. */
public abstract class BaseCoroutine {
    public final ExecutionContext context;
    private boolean cancelled;

    public BaseCoroutine(ExecutionContext context, boolean active) {
        this.context = context;
    }

    /** Runs once when the job is cancelled or fails; handled is true when nobody else must report the cause. */
    public abstract void onCancellation(Throwable cause, boolean handled);

    public abstract void onCompleted(Object value);

    public void cancelInternal(CancellationException cause) {
        cancelImpl(cause);
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public String defaultCancellationMessage() {
        return "Job was cancelled";
    }

    public void cancelImpl(CancellationException cause) {
        synchronized (this) {
            if (cancelled) return;
            cancelled = true;
        }
        // A cancellation cause is expected, so it counts as handled.
        onCancellation(cause, true);
    }
}
