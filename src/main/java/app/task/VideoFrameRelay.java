/*
 * Holds a mutable FrameSink reference, null until assigned.
 */
package app.task;

import media.FrameSink;

public class VideoFrameRelay {
    public FrameSink sink;
}
