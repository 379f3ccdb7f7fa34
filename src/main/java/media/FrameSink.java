package media;

/** Where a frame relay sends the video size. */
public interface FrameSink {
    void deliverSize(FrameSize size);
}
