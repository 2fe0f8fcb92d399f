/*
 * Static connectivity checks. Four of them query ConnectivityManager from the given Context about
 * the active network, Wi-Fi, mobile, or a VPN transport. Each of these returns false when the
 * service or info is missing or when anything throws, instead of propagating the error. Two more
 * send an HTTP HEAD request to a fixed public site, after passing the address through
 * ServerAddress.resolve. Those probes block on the network; on the main thread Android throws
 * NetworkOnMainThreadException, which the catch turns into false.
 */
package com.mg.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        try {
            // A null context throws inside the try, so it also yields false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // Asks about Wi-Fi by type rather than about the active network, so this can be true
            // even when another network is the default.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifi != null && wifi.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMobileConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobile != null && mobile.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isVpnActive(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // Only the default active network is inspected for a VPN transport.
            Network active = cm.getActiveNetwork();
            if (active == null) {
                return false;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Blocks for up to about 6 s; see isReachable.
     */
    public static boolean isGoogleReachable() {
        return isReachable("https://www.google.com");
    }

    public static boolean isBaiduReachable() {
        return isReachable("https://www.baidu.com");
    }

    /** True when the address answers an HTTP HEAD within 3 s, whatever the status. */
    private static boolean isReachable(String address) {
        try {
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(ServerAddress.resolve(address)).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            // Getting the response code forces the connect and request. The worst case is about 6
            // s: 3 s to connect plus 3 s to read.
            conn.getResponseCode();
            conn.disconnect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
