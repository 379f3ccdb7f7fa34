/*
 * Immutable result for one stream (resolution, view spec and settings), plus a shared 0-to-0 Range
 * constant that marks an unspecified frame rate.
 */
package streamconfig;

import android.util.Range;
import android.util.Size;

public class StreamSettings {
    /** Unspecified frame rate. */
    public static final Range DEFAULT_FRAME_RATE = new Range<>(0, 0);
    public final Size resolution;
    public final Object viewSpec;
    public final Object settings;

    public StreamSettings(Size resolution, Object viewSpec, Object settings) {
        this.resolution = resolution;
        this.viewSpec = viewSpec;
        this.settings = settings;
    }
}
