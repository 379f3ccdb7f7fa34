/*
 * Stores a job's cancellation exception, which is null while the job is not cancelled.
 */
package coroutine;

import java.util.concurrent.CancellationException;

/** A cancellable job; the first cancel wins. */
public class TaskJob {
    public CancellationException cancellation;

    public void cancel(CancellationException cause) {
        if (cancellation == null) {
            // A null cause is replaced by a default exception, so the field is non-null once the
            // job is cancelled.
            cancellation = cause != null ? cause : new CancellationException("Job was cancelled");
        }
    }
}
