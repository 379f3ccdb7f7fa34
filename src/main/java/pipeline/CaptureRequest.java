/*
 * Holds one request's target, its completer and three progress flags. Only completed has a setter;
 * aborted and started are plain public fields.
 */
package pipeline;

import concurrent.CompleterCallback;

/** One still-capture request and its progress. */
public class CaptureRequest {
    public CaptureTarget target;
    public final CompleterCallback captureCompleter = new CompleterCallback();
    public boolean aborted;
    public boolean started;
    public boolean completed;

    public void markCompleted() {
        completed = true;
    }
}
