/*
 * Mutable holder for a camera factory, HandlerThread and Executor; all start null.
 */
package capture;

import android.os.HandlerThread;

import device.CameraFactory;

import java.util.concurrent.Executor;

public class CameraRuntime {
    public CameraFactory factory;
    public HandlerThread handlerThread;
    public Executor executor;
}
