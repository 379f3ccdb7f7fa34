package encoder;

public class EncoderHolder {
    /** Completed once the encoder is released. */
    public Object releaseCompleter;
}
