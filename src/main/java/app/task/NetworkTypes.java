/*
 * Turns NetworkCapabilities into a list of transport names; several can appear together, in the
 * order checked, e.g. Wi-Fi with a VPN gives [wifi, vpn].
 */
package app.task;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/** Names the transports of a network as the connectivity event stream reports them. */
public final class NetworkTypes {
    public static List<String> fromCapabilities(NetworkCapabilities caps) {
        ArrayList<String> types = new ArrayList<>();
        // A null capabilities object, or one lacking internet capability, gives only none without
        // checking any transport.
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        // Wi-Fi Aware also counts as wifi, and adds it only once.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            types.add("wifi");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        // An internet network with none of the checked transports reports other, so the list is
        // never empty.
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }
}
