package audiosource;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** The stream under an audio source: the AudioRecord and the executor that reads it. */
public class AudioSourceState {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final AudioRecord record;

    public AudioSourceState(Executor executor, AudioRecord record) {
        this.executor = executor;
        this.record = record;
    }
}
