/*
 * Closes the camera device and can reopen it. Reopening goes through the camera manager, whose
 * callback sets the new device in onOpened.
 */
package device;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import logging.LogUtil;

/** A camera device and its int-coded state (4 and 5 close it, 10 waits to reopen). */
public class CameraImpl {
    public int state;
    public CameraManager manager;
    public String id;
    public CameraStateCallback callback;
    public CameraDevice device;

    public void closeCamera(boolean reopen) {
        if (device != null) {
            device.close();
            // The reference is cleared so that a second close skips the device and stays null
            // until onOpened sets it again.
            device = null;
        }
        if (reopen) {
            reopen();
        }
    }

    public void reopen() {
        try {
            // With a null handler, the callback runs on the calling thread's looper.
            manager.openCamera(id, callback, null);
        } catch (CameraAccessException e) {
            // Access errors are logged rather than thrown, so device stays null.
            LogUtil.error("Camera", "Unable to open camera " + id, e);
        }
    }
}
