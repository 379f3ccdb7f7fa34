package capture;

import schedule.WorkScheduler;

/** A scheduled task; kind 11 runs the WorkScheduler's work. */
public class CaptureRunnable implements Runnable {
    public final Object target;

    public CaptureRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((WorkScheduler) target).work.run();
    }
}
