package player;

import media.FrameSize;

/** Tells each player listener the new video size. */
public class SizeChangeEvent {
    public final FrameSize size;

    public SizeChangeEvent(FrameSize size) {
        this.size = size;
    }
}
