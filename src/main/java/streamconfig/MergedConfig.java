/*
 * A stream configuration that combines a fixed target format, a replaceable dynamic range and an
 * open map of keyed options read through retrieve.
 */
package streamconfig;

import java.util.HashMap;
import java.util.Map;

public class MergedConfig implements CameraSettings {
    public static final String INTEGER_OPTION = "stream.int";
    public static final String FRAME_RATE_OPTION = "stream.frameRate";
    public static final String FLAG_OPTION = "stream.flag";
    public final int targetFormat;
    /**
     * Starts as the shared SurfaceStream.DEFAULT_RANGE, format 1, so getDynamicRangeFormat has a
     * value before any caller assigns one.
     */
    public DynamicRangeSpec dynamicRange = SurfaceStream.DEFAULT_RANGE;
    public final Map<Object, Object> options = new HashMap<>();

    public MergedConfig(int targetFormat) {
        this.targetFormat = targetFormat;
    }

    public int getTargetFormat() {
        return targetFormat;
    }

    public DynamicRangeSpec getDynamicRange() {
        return dynamicRange;
    }

    public int getDynamicRangeFormat() {
        return dynamicRange.format;
    }

    @Override
    public Object retrieve(Object key, Object defaultValue) {
        // A missing key yields defaultValue, but a key mapped to null returns null, because
        // getOrDefault falls back only when the key is absent.
        return options.getOrDefault(key, defaultValue);
    }
}
