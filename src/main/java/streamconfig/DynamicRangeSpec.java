/*
 * Immutable holder of one integer dynamic-range format code, fixed by the constructor.
 */
package streamconfig;

public class DynamicRangeSpec {
    /** 1 = 8-bit SDR, 2 = 10-bit. */
    public final int format;

    public DynamicRangeSpec(int format) {
        this.format = format;
    }
}
