package streams;

import android.util.Range;

import java.util.HashMap;
import java.util.List;

import cameras.CameraSupport;
import core.CaptureUseCase;
import streamconfig.ConfigDefaults;
import streamconfig.MergedConfig;

public final class ConfigMerger {
    /** Each use case's config paired with the target frame rate, for CaptureUseCase.mergeConfigs. */
    public static HashMap resolveSizes(List useCases, ConfigDefaults defaults, CameraSupport support, Range frameRate) {
        HashMap entries = new HashMap<>();
        for (Object useCase : useCases) {
            entries.put(useCase, new SizeEntry(((CaptureUseCase) useCase).config, frameRate));
        }
        return entries;
    }

    /** A use case that insists on its options must be checked as a feature combination. */
    public static boolean needsFeatureCheck(CaptureUseCase useCase) {
        return (Boolean) useCase.config.retrieve(MergedConfig.FLAG_OPTION, Boolean.FALSE);
    }
}
