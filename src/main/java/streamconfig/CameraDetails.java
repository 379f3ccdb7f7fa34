package streamconfig;

import android.graphics.Rect;
import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraDetails {
    public String cameraId;
    public Rect sensorRect;
    /** Output sizes by image format, in the camera's order of preference. */
    public final Map<Integer, List<Size>> sizes = new HashMap<>();

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
