/*
 * Wraps an Android Handler. post returns false when the task cannot be queued, such as when the
 * looper is quitting.
 */
package network;

import android.os.Handler;

public class MainThreadHandler {
    public final Handler handler;

    public MainThreadHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
