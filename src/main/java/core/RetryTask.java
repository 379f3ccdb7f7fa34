/*
 * A Runnable that replays the video setup with the request and timebase captured when it was
 * constructed.
 */
package core;

import recording.VideoSetupRetry;

/** A retry step; kind 11 runs the video setup again. */
public class RetryTask implements Runnable {
    public final VideoSetupRetry retry;
    public final Object request;
    public final Object timebase;

    public RetryTask(VideoSetupRetry retry, Object request, Object timebase, int kind) {
        this.retry = retry;
        this.request = request;
        this.timebase = timebase;
    }

    @Override
    public void run() {
        // This calls the setupVideo consumer directly on whichever thread executes the runnable.
        retry.setupVideo.accept(request, timebase);
    }
}
