package audiosource;

import java.util.concurrent.atomic.AtomicBoolean;

import buffers.AudioBuffer;

/** Sends audio from its stream to a buffer. State codes: 1 configured, 2 started, 3 released. */
public class AudioSource {
    public static class Recorder {
        public final AtomicBoolean stopped = new AtomicBoolean();
    }

    public int state = 1;
    public AudioBuffer buffer;
    public final Recorder recorder = new Recorder();
    public final AudioSourceState sourceState;
    public double amplitude;
    public boolean sending;
    public boolean releasePending;

    public AudioSource(AudioSourceState sourceState) {
        this.sourceState = sourceState;
    }

    public void setBuffer(AudioBuffer buffer) {
        this.buffer = buffer;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Stops sending audio to the buffer. */
    public void releaseResources() {
        sending = false;
    }

    /** Audio is sent only while started. */
    public void notifyStopped() {
        if (state != 2) releaseResources();
    }

    /** Stops the recorder, frees its stream and moves to state 3. */
    public void release() {
        setBuffer(null);
        recorder.stopped.getAndSet(true);
        // getAndSet lets the release task be queued at most once even if this runs again.
        if (!sourceState.released.getAndSet(true)) {
            sourceState.executor.execute(new ReleaseTask(sourceState, 3));
        }
        releaseResources();
        setState(3);
    }

    public void finishRelease() {
        releasePending = false;
        release();
    }
}
