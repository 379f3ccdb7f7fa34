package encoder;

/** One encoder of a session; stopping it twice does nothing more. */
public class EncoderSlot {
    public boolean stopped;

    public void stopEncoder() {
        stopped = true;
    }
}
