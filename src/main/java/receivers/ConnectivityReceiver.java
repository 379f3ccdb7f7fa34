package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dispatch.TaskRunnable;
import network.NetworkStateTracker;

/** Kind 1: on a connectivity change, the tracker re-reads the network type on its executor. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final Object tracker;
    public final int kind;

    public ConnectivityReceiver(Object tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkStateTracker) tracker).executor.execute(new TaskRunnable(this, 24, context));
    }
}
