package consumers;

import functional.SurfaceConsumer;
import processing.EncoderController;
import processing.OutputSurface;

public class ConsumerCallback implements SurfaceConsumer {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ConsumerCallback(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Kinds 1 and 3: an output surface asks to be closed, so the controller (target) closes it
     * and stops drawing into it. Other kinds hand the value on to the target consumer.
     */
    @Override
    public void accept(Object event) {
        if (kind == 1 || kind == 3) {
            EncoderController controller = (EncoderController) target;
            ((OutputSurface) arg).close();
            controller.renderer.outputs.remove(controller.outputSurfaces.remove(arg));
        } else {
            ((SurfaceConsumer) target).accept(event);
        }
    }
}
