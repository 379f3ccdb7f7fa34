/*
 * Holds, in a mutable field, the camera that a reopen targets.
 */
package device;

public class ReopenTask {
    public CameraImpl owner;
}
