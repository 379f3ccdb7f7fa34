/*
 * A marker type kept in CameraControl's set. It does not override equals, so entries compare by
 * identity.
 */
package core;

public class CaptureCallbackEntry {
}
