package processing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import functional.SurfaceConsumer;

/** One output of a surface processor: the Surface it draws into, and the listener of its events. */
public class OutputSurface {
    public final Surface surface;
    public final AtomicReference<SurfaceConsumer> listener = new AtomicReference<>();

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface createSurface(Executor executor, SurfaceConsumer listener) {
        this.listener.set(listener);
        return surface;
    }

    public void close() {
        surface.release();
    }
}
