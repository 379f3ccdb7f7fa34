package recording;

import java.util.function.BiConsumer;

/** A pending retry of the recorder's video setup. */
public class VideoSetupRetry {
    public boolean cancelled;
    public int attempt;
    public AudioSettings settings;
    public Object request;
    public Object timebase;
    /** The recorder's setupVideo(request, timebase). */
    public BiConsumer<Object, Object> setupVideo;
}
