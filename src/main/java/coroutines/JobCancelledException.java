/*
 * A cancellation exception that names the job it cancelled.
 */
package coroutines;

import java.util.concurrent.CancellationException;

public class JobCancelledException extends CancellationException {
    public final BaseCoroutine job;

    public JobCancelledException(String message, Throwable cause, BaseCoroutine job) {
        super(message);
        // The cause is set only when it is non-null, because initCause may be called just once.
        if (cause != null) initCause(cause);
        this.job = job;
    }
}
