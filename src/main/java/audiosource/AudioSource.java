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

    public void finishRelease() {
        releasePending = false;
        releaseResources();
        setState(3);
    }
}
