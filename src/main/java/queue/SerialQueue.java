package queue;

import android.os.Handler;
import android.os.Looper;

/** Runs posted tasks one at a time, in order, on its looper. */
public class SerialQueue extends Handler {
    public SerialQueue(Looper looper) {
        super(looper);
    }
}
