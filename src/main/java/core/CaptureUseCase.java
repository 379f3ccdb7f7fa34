package core;

import android.util.Size;

import streamconfig.CameraDetails;
import streamconfig.MergedConfig;
import streamconfig.StreamSettings;

public class CaptureUseCase {
    public StreamSettings streamSpec;
    public MergedConfig config;
    public int captureType;

    /** The attached surface resolution, or null while unattached. */
    public Size getResolution() {
        return streamSpec == null ? null : streamSpec.resolution;
    }

    /** This use case's format and range with the extended options; the target frame rate fills an unset one. */
    public MergedConfig mergeConfigs(CameraDetails camera, Object extended, Object frameRate) {
        MergedConfig merged = new MergedConfig(config.targetFormat);
        merged.dynamicRange = config.dynamicRange;
        merged.options.putAll(((MergedConfig) extended).options);
        if (frameRate != null) {
            merged.options.putIfAbsent(MergedConfig.FRAME_RATE_OPTION, frameRate);
        }
        return merged;
    }
}
