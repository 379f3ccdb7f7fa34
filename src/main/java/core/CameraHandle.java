/*
 * A camera handle that exposes its CameraInfo, through which the live camera state is read.
 */
package core;

public interface CameraHandle {
    CameraInfo info();
}
