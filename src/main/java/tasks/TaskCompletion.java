/*
 * Static helpers that forward a completed value to onSuccess or an exception to onFailure of the
 * given callback, with no other handling.
 */
package tasks;

import values.CompletedValue;

/** Hands an outcome to a ResultCallback. */
public final class TaskCompletion {
    public static void complete(CompletedValue value, ResultCallback callback) {
        callback.onSuccess(value);
    }

    public static void fail(Exception error, ResultCallback callback) {
        callback.onFailure(error);
    }
}
