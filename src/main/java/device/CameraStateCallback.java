package device;

import android.hardware.camera2.CameraDevice;

/** Hands the opened device to its camera; a lost device is closed. */
public class CameraStateCallback extends CameraDevice.StateCallback {
    public CameraImpl camera;

    @Override
    public void onOpened(CameraDevice device) {
        camera.device = device;
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        device.close();
    }

    @Override
    public void onError(CameraDevice device, int error) {
        device.close();
    }
}
