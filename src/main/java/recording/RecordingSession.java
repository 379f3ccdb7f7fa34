package recording;

import surfaces.SurfaceStatus;

/** A recording's session: refreshed for each current surface state, finished once. */
public class RecordingSession {
    public SurfaceStatus surfaceStatus;
    public int refreshes;
    public boolean finished;

    public void refresh() {
        refreshes++;
    }

    public void finish() {
        finished = true;
    }
}
