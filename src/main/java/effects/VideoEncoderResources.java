package effects;

import processing.EncoderHolder;

/** The renderer of the dual processor: one texture per input. */
public class VideoEncoderResources extends EncoderHolder {
    public int primaryTextureId;
    public int secondaryTextureId;

    @Override
    public void init() {
        super.init();
        primaryTextureId = textureId;
        secondaryTextureId = newTexture();
    }
}
