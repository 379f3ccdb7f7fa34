package capture;

import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** A request for a Surface of the given resolution to draw camera frames into. */
public class SurfaceRequest {
    public Size resolution;
    public boolean isPrimary;
    public Surface surface;
    /** Run when the request is cancelled; each posts its listener to the listener's executor. */
    public final List<Runnable> cancellationListeners = new ArrayList<>();
    /** Run when the provided surface is no longer used; posts the surface to the release consumer the first time only. */
    public Runnable release;

    public void addCancellationListener(Executor executor, Runnable listener) {
        cancellationListeners.add(() -> executor.execute(listener));
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Surface> onReleased) {
        this.surface = surface;
        AtomicBoolean released = new AtomicBoolean();
        release = () -> {
            if (!released.getAndSet(true)) {
                executor.execute(() -> onReleased.accept(surface));
            }
        };
    }
}
