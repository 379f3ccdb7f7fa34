package capture;

import java.util.concurrent.TimeoutException;

import concurrent.CompleterCallback;

/** Fails the guarded operation when its time is up. */
public class TimeoutTask {
    public final CompleterCallback completer = new CompleterCallback();

    public void expire() {
        completer.setException(new TimeoutException("Timed out"));
    }
}
