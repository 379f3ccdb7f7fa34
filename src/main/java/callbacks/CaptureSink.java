package callbacks;

/** Capture callback with its owner, or dual-surface node with its encoder target. */
public class CaptureSink {
    public Object owner;
    public Object target;
}
