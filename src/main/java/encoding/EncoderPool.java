package encoding;

public class EncoderPool {
    /** A CompactMap of EncoderSlot, or null. */
    public Object encoders;
}
