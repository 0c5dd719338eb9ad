/*
 * Wraps ConnectivityManager's callback API for networks that have internet capability. One
 * NetworkCallback is created with the monitor and forwards each event to whatever Listener is set
 * at that moment, so the listener can be set or swapped before or after register. register and
 * unregister must come in pairs on the same callback object: registering twice, or unregistering
 * first, makes ConnectivityManager throw.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Tells its listener when a network with internet comes, changes or goes, from register to
 * unregister. The listener hears it on the system's network thread.
 */
public class NetworkMonitor {
    public interface Listener {
        void onNetworkCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities);

        void onNetworkAvailable(Network network, String networkId);

        void onNetworkLost(Network network);
    }

    private final ConnectivityManager manager;
    /**
     * Read afresh on every event; while it is null, events are dropped.
     */
    private Listener listener;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (listener != null) {
                // The network's own string form serves as the id passed to the listener.
                listener.onNetworkAvailable(network, network.toString());
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            if (listener != null) {
                listener.onNetworkCapabilitiesChanged(network, networkCapabilities);
            }
        }

        @Override
        public void onLost(Network network) {
            if (listener != null) {
                listener.onNetworkLost(network);
            }
        }
    };

    public NetworkMonitor(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register() {
        // Only networks with NET_CAPABILITY_INTERNET are reported. Networks that already match are
        // reported through onAvailable soon after registering.
        manager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
    }

    public void unregister() {
        manager.unregisterNetworkCallback(callback);
    }
}
