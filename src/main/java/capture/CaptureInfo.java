/*
 * An empty type with no fields or methods.
 */
package capture;

public class CaptureInfo {
}
