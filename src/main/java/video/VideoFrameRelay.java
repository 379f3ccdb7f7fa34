/*
 * Holds a mutable reference to one FrameSink, initially null.
 */
package video;

public class VideoFrameRelay {
    public FrameSink sink;
}
