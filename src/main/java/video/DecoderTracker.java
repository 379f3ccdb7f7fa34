/*
 * Mutable holder of one integer pending count, starting at 0.
 */
package video;

public class DecoderTracker {
    public int pendingCount;
}
