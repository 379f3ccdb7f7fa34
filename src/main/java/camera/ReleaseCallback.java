package camera;

import processing.OutputSurface;

/** The event that asks an output surface's owner to close it. */
public class ReleaseCallback {
    public final OutputSurface surface;

    public ReleaseCallback(OutputSurface surface) {
        this.surface = surface;
    }
}
