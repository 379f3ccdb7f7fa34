/*
 * A checked exception with no message or fields of its own.
 */
package capture;

public class CaptureFailure extends Exception {
}
