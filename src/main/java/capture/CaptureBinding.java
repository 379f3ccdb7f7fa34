/*
 * Holds one untyped holder reference, null until assigned.
 */
package capture;

public class CaptureBinding {
    public Object holder;
}
