package audiosource;

public class ReleaseTask implements Runnable {
    public final AudioSourceState state;
    public final int kind;

    public ReleaseTask(AudioSourceState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Kind 3: stops and frees the AudioRecord, on the stream's executor. */
    @Override
    public void run() {
        state.record.release();
    }
}
