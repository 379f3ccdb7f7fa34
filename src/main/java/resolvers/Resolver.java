/*
 * Maps a stream's image format and size to a SurfaceStream made of a type code and a size class.
 */
package resolvers;

import android.graphics.ImageFormat;
import android.util.Size;

import streamconfig.DynamicRangeSpec;
import streamconfig.StreamConfigs;
import streamconfig.SurfaceStream;
import streamconfig.TableType;

public final class Resolver {
    /** Classifies a (format, size) stream by kind and by the first size class that holds its area. */
    public static SurfaceStream resolve(int format, Size size, StreamConfigs configs, int cameraMode, TableType table,
            DynamicRangeSpec range) {
        // JPEG gives type 2, YUV_420_888 gives type 1, and any other format gives 0.
        int type = format == ImageFormat.JPEG ? 2 : format == ImageFormat.YUV_420_888 ? 1 : 0;
        int sizeClass = 0;
        // The area is computed as a long, so a large width times height cannot overflow int.
        long area = (long) size.getWidth() * size.getHeight();
        // Stops at the first limit whose area is at least this one. For example, 1920x1080
        // (2,073,600) against limits 640x480 then 1920x1080 gives class 1, and a size larger than
        // every limit gives limits.length.
        while (sizeClass < configs.limits.length
                && area > (long) configs.limits[sizeClass].getWidth() * configs.limits[sizeClass].getHeight()) {
            sizeClass++;
        }
        return new SurfaceStream(type, sizeClass);
    }
}
