/*
 * Reads the active network from the system ConnectivityManager on every call, with nothing cached,
 * so each answer reflects the network at that moment. All three checks first require an active
 * network that is connected; isConnectedWifi narrows this to the Wi-Fi type, and isConnectedFast
 * counts every non-mobile type as fast and sorts mobile links by their subtype.
 */
package ru.vellavio.championat.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Answers whether the device is online, and whether over Wi-Fi or a fast mobile network.
 */
public class NetworkInfoManager {

    private final ConnectivityManager connectivityManager;

    public NetworkInfoManager(Context context) {
        // The service is looked up once; the Context passed in is not kept.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // offline.
        return info != null && info.isConnected();
    }

    public boolean isConnectedWifi() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Wi-Fi and 3G or faster mobile networks are fast.
     */
    public boolean isConnectedFast() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Wi-Fi, and any other connected type that is not mobile, counts as fast without looking
        // at its subtype.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            // An unknown mobile subtype is treated as slow. For example, EDGE gives false, while
            // LTE falls through to the default and gives true.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
