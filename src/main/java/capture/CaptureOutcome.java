/*
 * Pairs a capture id with its CaptureException; both are fixed at construction.
 */
package capture;

import core.CaptureException;

public class CaptureOutcome {
    public final int id;
    public final CaptureException exception;

    public CaptureOutcome(int id, CaptureException exception) {
        this.id = id;
        this.exception = exception;
    }
}
