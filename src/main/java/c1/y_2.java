package c1;

/** Timestamp adjuster from an offset in microseconds. */
public class y_2 {
    public final long offsetUs;

    public y_2(long offsetUs) {
        this.offsetUs = offsetUs;
    }
}
