/*
 * Holds a mutable closed flag, false until set.
 */
package capture;

public class CaptureState {
    public boolean closed;
}
