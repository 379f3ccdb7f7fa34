/*
 * Finds an ultra-wide back camera by comparing the shortest focal length of each back camera.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class CameraIds {
    /**
     * The back camera with the shortest focal length, when it is shorter than the main (first)
     * back camera's; else null.
     */
    public static String getUltraWideCameraId(Context context) throws CameraAccessException {
        CameraManager manager = context.getSystemService(CameraManager.class);
        String widest = null;
        float mainFocal = 0;
        float widestFocal = Float.MAX_VALUE;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            float[] focals = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            // Front or external cameras, and those lacking facing or focal data, are skipped.
            if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK || focals == null || focals.length == 0) {
                continue;
            }
            // LENS_INFO_AVAILABLE_FOCAL_LENGTHS can list several values; the minimum is taken.
            float focal = focals[0];
            for (float f : focals) {
                focal = Math.min(focal, f);
            }
            // The first qualifying back camera in id-list order serves as the main camera.
            if (mainFocal == 0) {
                mainFocal = focal;
            }
            if (focal < widestFocal) {
                widestFocal = focal;
                widest = id;
            }
        }
        // The comparison is strict, so if the main camera is itself the widest, null is returned;
        // e.g. main 4.4 mm and another at 2.2 mm returns the other's id.
        return widestFocal < mainFocal ? widest : null;
    }
}
