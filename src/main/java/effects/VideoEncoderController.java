package effects;

import android.graphics.SurfaceTexture;

import processing.EncoderController;

/** The dual surface processor: a primary and a secondary input drawn into the same outputs. */
public class VideoEncoderController extends EncoderController {
    public final VideoEncoderResources renderer;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public boolean stopRequested;

    public VideoEncoderController(VideoEncoderResources renderer) {
        super(renderer);
        this.renderer = renderer;
    }

    public void advanceState() {
        stopPending = stopRequested;
        applyState();
    }

    /** Only the secondary input signals frames; both inputs are latched together. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (primaryTexture != null) primaryTexture.updateTexImage();
        super.onFrameAvailable(texture);
    }
}
