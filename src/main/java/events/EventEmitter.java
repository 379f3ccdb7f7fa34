package events;

import android.os.Handler;
import android.os.Looper;

import dispatch.TaskRunnable;

/** Sends events to its sink on the main thread. */
public class EventEmitter implements EventSink {
    public EventSink sink;

    public void emit(Object event) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 28, event));
    }
}
