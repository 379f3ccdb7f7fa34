/*
 * Immutable snapshot of one attached stream: its owning SurfaceStream, format, resolution, view
 * spec, capture types, settings, an integer option, a frame-rate range and a flag, all set once by
 * the constructor.
 */
package streamconfig;

import android.util.Range;
import android.util.Size;

import java.util.List;

/** An attached stream as the resolver sees it. */
public class StreamInfo {
    public final SurfaceStream stream;
    public final int format;
    public final Size resolution;
    public final Object viewSpec;
    public final List captureTypes;
    public final Object settings;
    public final int option;
    /**
     * Raw Range with untyped bounds; StreamSettings.DEFAULT_FRAME_RATE, 0 to 0, is the unspecified
     * value.
     */
    public final Range frameRate;
    public final boolean flag;

    public StreamInfo(SurfaceStream stream, int format, Size resolution, Object viewSpec, List captureTypes, Object settings,
            int option, Range frameRate, boolean flag) {
        this.stream = stream;
        this.format = format;
        this.resolution = resolution;
        this.viewSpec = viewSpec;
        this.captureTypes = captureTypes;
        this.settings = settings;
        this.option = option;
        this.frameRate = frameRate;
        this.flag = flag;
    }
}
