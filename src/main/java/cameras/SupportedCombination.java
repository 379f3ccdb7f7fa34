package cameras;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import resolvers.Resolver;
import streamconfig.MergedConfig;
import streamconfig.ResolvedConfigs;
import streamconfig.StreamConfigs;
import streamconfig.StreamInfo;
import streamconfig.StreamSettings;
import streamconfig.SurfaceStream;
import streamconfig.TableType;

/** One camera's size classes per format and the stream combinations it supports. */
public class SupportedCombination {
    public final Map<Integer, StreamConfigs> configs = new HashMap<>();
    /** Each row: the largest streams that can run together. */
    public final List<SurfaceStream[]> combinations = new ArrayList<>();

    public StreamConfigs streamConfigsFor(int format) {
        return configs.get(format);
    }

    /**
     * Gives each new config the first of its sizes that keeps the session supported; sessionType is the
     * matching row. With a feature check the attached streams are re-specced too.
     */
    public ResolvedConfigs resolve(int cameraMode, List attached, Map configToSizes, boolean tenBit, boolean featureCheck,
            boolean z) {
        ResolvedConfigs result = new ResolvedConfigs();
        List<SurfaceStream> streams = new ArrayList<>();
        for (Object info : attached) {
            streams.add(((StreamInfo) info).stream);
        }
        for (Map.Entry entry : (Set<Map.Entry>) configToSizes.entrySet()) {
            MergedConfig config = (MergedConfig) entry.getKey();
            Size chosen = null;
            for (Size size : (List<Size>) entry.getValue()) {
                streams.add(Resolver.resolve(config.getTargetFormat(), size, streamConfigsFor(config.getTargetFormat()),
                        cameraMode, TableType.CAPTURE_SESSION_TABLES, config.getDynamicRange()));
                result.sessionType = rowFor(streams);
                if (result.sessionType >= 0) {
                    chosen = size;
                    break;
                }
                streams.remove(streams.size() - 1);
            }
            if (chosen == null) {
                throw new IllegalArgumentException("No supported surface combination is found for " + streams.size() + " streams");
            }
            result.byKey.put(config, new StreamSettings(chosen, config.getDynamicRange(), config));
        }
        if (featureCheck) {
            for (Object a : attached) {
                StreamInfo info = (StreamInfo) a;
                result.byValue.put(info, new StreamSettings(info.resolution, info.viewSpec, info.settings));
            }
        }
        return result;
    }

    /** The first row with a distinct entry of the same kind and no smaller size class for every stream, or -1. */
    int rowFor(List<SurfaceStream> streams) {
        List<SurfaceStream> sorted = new ArrayList<>(streams);
        sorted.sort((a, b) -> b.sizeClass - a.sizeClass);
        rows:
        for (int r = 0; r < combinations.size(); r++) {
            SurfaceStream[] row = combinations.get(r);
            boolean[] used = new boolean[row.length];
            next:
            for (SurfaceStream stream : sorted) {
                for (int k = 0; k < row.length; k++) {
                    if (!used[k] && row[k].type == stream.type && row[k].sizeClass >= stream.sizeClass) {
                        used[k] = true;
                        continue next;
                    }
                }
                continue rows;
            }
            return r;
        }
        return -1;
    }
}
