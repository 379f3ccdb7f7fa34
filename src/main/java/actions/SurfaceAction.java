package actions;

import capture.SurfaceRequest;

public class SurfaceAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public SurfaceAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    /** Kind 8: the request (arg) was cancelled, so its provided surface is released (the input count drops). */
    @Override
    public void run() {
        ((SurfaceRequest) arg).release.run();
    }
}
