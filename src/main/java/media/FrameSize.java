package media;

/** A video frame size. */
public class FrameSize {
}
