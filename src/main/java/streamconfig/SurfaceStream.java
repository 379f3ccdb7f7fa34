package streamconfig;

/** A stream's kind (0 private, 1 YUV, 2 JPEG) and size class. */
public class SurfaceStream {
    public static final DynamicRangeSpec DEFAULT_RANGE = new DynamicRangeSpec(1);
    public final int type;
    public final int sizeClass;

    public SurfaceStream(int type, int sizeClass) {
        this.type = type;
        this.sizeClass = sizeClass;
    }
}
