/*
 * When called back, it frees one input surface's texture and Surface. It then lowers the
 * controller's input count and asks the controller to re-check whether it can release.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

import capture.SurfaceRequest;

/** Frees an input surface once its request no longer uses it. */
public class ResourceHolder implements Consumer<Surface> {
    public final EncoderController controller;
    public final SurfaceTexture texture;
    public final Surface surface;

    public ResourceHolder(EncoderController controller, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.controller = controller;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Surface released) {
        // The listener is cleared before release, so no frame callback reaches a released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The decrement must come before applyState, which releases only when the count is zero.
        controller.inputCount--;
        controller.applyState();
    }
}
