/*
 * Holds a camera's per-format size lists and an optional sensor bound; select returns the sizes
 * for a config's target format within that bound, as a plain List typed Object.
 */
package streams;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import streamconfig.CameraDetails;
import streamconfig.MergedConfig;

public class SizeSelector {
    public final CameraDetails camera;
    public final Size sensorSize;

    public SizeSelector(CameraDetails camera, Size sensorSize) {
        this.camera = camera;
        this.sensorSize = sensorSize;
    }

    /** The camera's sizes for the config's format that fit the sensor, in the camera's order. */
    public Object select(MergedConfig config) {
        List<Size> sizes = new ArrayList<>();
        // A format with no entry in camera.sizes yields an empty list rather than null.
        for (Size size : camera.sizes.getOrDefault(config.getTargetFormat(), List.of())) {
            // && binds tighter than ||, so a null sensorSize accepts every size; otherwise both
            // sides must fit: 4000x3000 passes a 4032x3024 sensor, while 4096x2160 fails on width.
            if (sensorSize == null || size.getWidth() <= sensorSize.getWidth() && size.getHeight() <= sensorSize.getHeight()) {
                sizes.add(size);
            }
        }
        return sizes;
    }
}
