/*
 * Carries a mutable int id, zero until assigned.
 */
package capture;

public class CaptureJob {
    public int id;
}
