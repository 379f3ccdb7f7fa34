/*
 * An empty type with no fields or methods.
 */
package camera;

public class CaptureSessionState {
}
