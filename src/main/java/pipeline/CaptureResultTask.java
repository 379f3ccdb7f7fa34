package pipeline;

import plugin.ResultCallback;

/** Delivers an in-memory image (kind 0) or a bitmap (kind 1) to the target's callback. */
public class CaptureResultTask implements Runnable {
    public final CaptureTarget target;
    public final Object result;

    public CaptureResultTask(CaptureTarget target, Object result, int kind) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        ((ResultCallback) target.callback.s).onSuccess(result);
    }
}
