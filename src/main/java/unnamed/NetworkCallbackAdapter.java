/*
 * Network callback with two behaviours, picked by kind. With kind 0, target is a
 * ConnectivityManager: an available network with an interface name replaces the native network
 * list with that single entry, and a lost network empties the list. With kind 1, target is a
 * MutableState that holds whether the network has both the internet and validated capabilities,
 * and it is set to false on loss or unavailability. Callbacks that a kind does not handle fall
 * through to the platform's default behaviour.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import uniffi.norravan_ffi.AndroidNetworkDto;
import uniffi.norravan_ffi.Norravan_ffiKt;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    /**
     * Selects the branch in each callback, and onLost treats every value other than 0 like 1.
     */
    public final int kind;
    public final Object target;

    public NetworkCallbackAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public void onAvailable(Network network) {
        switch (kind) {
            case 0:
                {
                    network.getClass();
                    ConnectivityManager manager = (ConnectivityManager) this.target;
                    try {
                        // getLinkProperties returns null for a network the manager does not know,
                        // which leaves the native list untouched.
                        LinkProperties linkProperties = manager.getLinkProperties(network);
                        if (linkProperties != null) {
                            String interfaceName = linkProperties.getInterfaceName();
                            if (interfaceName != null) {
                                // The handle comes from the platform Network, and any failure in
                                // the lookup or in the native call is swallowed, so the callback
                                // returns quietly.
                                Norravan_ffiKt.setAndroidNetworks(CollectionsKt.listOf(new AndroidNetworkDto(interfaceName,
                                        network.getNetworkHandle(), null)));
                            }
                        }
                    } catch (Throwable e) {}
                    return;
                }
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
            case 1:
                {
                    network.getClass();
                    capabilities.getClass();
                    // Internet capability (12) and validated (16).
                    ((MutableState) target).setValue(capabilities.hasCapability(12) && capabilities.hasCapability(16));
                    return;
                }
            default:
                super.onCapabilitiesChanged(network, capabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public final void onLost(Network network) {
        int kind = this.kind;
        network.getClass();
        switch (kind) {
            case 0:
                try {
                    // Loss sends an empty list, which replaces whatever single network was set
                    // before.
                    Norravan_ffiKt.setAndroidNetworks(CollectionsKt.emptyList());
                } catch (Throwable e) {}
                return;
            // Every kind other than 0 lands here, so target must be a MutableState.
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return;
        }
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public void onUnavailable() {
        switch (kind) {
            case 1:
                ((MutableState) target).setValue(Boolean.FALSE);
                return;
            default:
                super.onUnavailable();
                return;
        }
    }
}
