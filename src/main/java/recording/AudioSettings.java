package recording;

import java.util.concurrent.Executor;

import concurrent.SettableResult;

/** The recorder's audio settings and the state its video setup retries wait on. */
public class AudioSettings {
    public double amplitude;
    public Executor executor;
    /** Completes once the previous video encoder setup is done. */
    public final SettableResult<Object> setup = new SettableResult<>();

    public SettableResult<Object> setupFuture() {
        return setup;
    }
}
