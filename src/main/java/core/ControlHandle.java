/*
 * Gives access to the CameraControl whose capture callbacks can be removed.
 */
package core;

public interface ControlHandle {
    CameraControl control();
}
