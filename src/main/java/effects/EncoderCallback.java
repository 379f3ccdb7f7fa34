/*
 * A resource holder for a video encoder controller, built from a surface texture and its surface.
 */
package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import processing.ResourceHolder;

public class EncoderCallback extends ResourceHolder {
    public EncoderCallback(VideoEncoderController controller, SurfaceTexture texture, Surface surface) {
        super(controller, null, texture, surface);
    }
}
