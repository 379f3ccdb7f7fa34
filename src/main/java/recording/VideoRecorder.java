/*
 * Holds a mutable MediaCodec reference, which is null until assigned.
 */
package recording;

import android.media.MediaCodec;

public class VideoRecorder {
    public MediaCodec encoder;
}
