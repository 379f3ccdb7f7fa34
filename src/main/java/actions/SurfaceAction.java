package actions;

import processing.EncoderController;

public class SurfaceAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public SurfaceAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    /** Kind 8: the request (arg) was cancelled, so the controller re-checks whether it can release. */
    @Override
    public void run() {
        ((EncoderController) target).applyState();
    }
}
