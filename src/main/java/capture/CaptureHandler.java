package capture;

import android.os.CancellationSignal;

import callbacks.CaptureSink;

public class CaptureHandler {
    public CaptureSink sink;
    /** Cancels the pending capture work. */
    public CancellationSignal cancellable;
}
