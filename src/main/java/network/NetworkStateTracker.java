package network;

import java.util.concurrent.Executor;

/** Keeps the current network type code; its executor runs the network checks. */
public class NetworkStateTracker {
    public final Executor executor;
    public int networkType;

    public NetworkStateTracker(Executor executor) {
        this.executor = executor;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
