package streamconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResolvedConfigs {
    /** New MergedConfig to its StreamSettings. */
    public final Map byKey = new LinkedHashMap();
    /** Attached StreamInfo to its new StreamSettings. */
    public final Map byValue = new LinkedHashMap();
    public int sessionType;
}
