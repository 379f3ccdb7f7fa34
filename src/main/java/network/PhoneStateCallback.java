package network;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Settles an LTE connection's code: 9 when the network shows as 5G (NR NSA or advanced), else 5. */
public class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateTracker tracker;

    public PhoneStateCallback(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        tracker.setNetworkType(info.getOverrideNetworkType() >= TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ? 9 : 5);
    }
}
