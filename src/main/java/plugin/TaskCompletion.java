/*
 * Static helpers that pass a capture outcome to a ResultCallback: a failure goes to onError, a
 * saved path to onSuccess.
 */
package plugin;

import capture.CaptureFailure;

public final class TaskCompletion {
    public static void reportError(CaptureFailure failure, ResultCallback callback) {
        callback.onError(failure);
    }

    public static void reportSaved(String absolutePath, ResultCallback callback) {
        callback.onSuccess(absolutePath);
    }
}
