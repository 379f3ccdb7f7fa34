package video;

import java.util.ArrayList;

/** Frames waiting to be rendered. */
public class FrameSink {
    public final ArrayList<Object> pending = new ArrayList<>();

    public void flush() {
        pending.clear();
    }
}
