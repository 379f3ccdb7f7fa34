package pipeline;

/** Receives the results of one capture request. */
public class CaptureListener {
    public CaptureRequest request;
}
