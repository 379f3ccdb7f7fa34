package processing;

import android.opengl.GLES20;
import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/** The GL renderer of a surface processor (and the holder of a video recorder). */
public class EncoderHolder {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureId;
    public final LinkedHashSet<Surface> outputs = new LinkedHashSet<>();
    public Object videoRecorder;

    /** Sets the renderer up on the calling thread, which becomes its GL thread. */
    public void init() {
        textureId = newTexture();
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    public static int newTexture() {
        int[] id = new int[1];
        GLES20.glGenTextures(1, id, 0);
        return id[0];
    }

    public void registerOutputSurface(Surface surface) {
        outputs.add(surface);
    }
}
