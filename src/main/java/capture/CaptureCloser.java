package capture;

/** Closes its capture at once. */
public class CaptureCloser {
    public boolean closed;

    public void closeNow() {
        closed = true;
    }
}
