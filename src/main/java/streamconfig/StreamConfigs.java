package streamconfig;

import android.util.Size;

/** Upper bounds of the size classes of one format, ascending; larger sizes are class limits.length. */
public class StreamConfigs {
    public final Size[] limits;

    public StreamConfigs(Size... limits) {
        this.limits = limits;
    }
}
