package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A surface processor: its renderer runs on its own GL thread, where all its work is posted. */
public class EncoderController implements SurfaceTexture.OnFrameAvailableListener {
    public final ArrayList<EncoderListener> listeners = new ArrayList<>();
    public final EncoderHolder renderer;
    public final HandlerThread glThread = new HandlerThread("GL Thread");
    public final Handler handler;
    public final Executor executor;
    public final HashMap<OutputSurface, Object> outputSurfaces = new HashMap<>();
    public final AtomicBoolean closed = new AtomicBoolean();
    public int inputCount;
    public boolean stopPending;

    public EncoderController(EncoderHolder renderer) {
        this.renderer = renderer;
        glThread.start();
        handler = new Handler(glThread.getLooper());
        executor = task -> {
            if (!handler.post(task)) throw new RejectedExecutionException();
        };
        executor.execute(renderer::init);
    }

    /** Runs task on the GL thread, or fallback once released or when the thread is gone. */
    public void post(Runnable task, Runnable fallback) {
        try {
            executor.execute(() -> (stopPending ? fallback : task).run());
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }

    /** Releases once a stop is pending and no input surface is in use. */
    public void applyState() {
        if (stopPending && inputCount == 0) {
            closed.set(true);
            for (OutputSurface output : outputSurfaces.keySet()) output.close();
            outputSurfaces.clear();
            renderer.outputs.clear();
            renderer.initialized.set(false);
            glThread.quit();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
    }
}
