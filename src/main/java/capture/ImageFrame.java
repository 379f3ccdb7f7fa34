package capture;

/** A captured image; close() releases it. */
public class ImageFrame {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
