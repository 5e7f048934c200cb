/*
 * Stand-in for the ad service's request: it carries nothing, as the app only builds plain ones.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    /** Error code reported when no ad unit id is set. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** Error code reported when the device has no active network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /**
     * Why a load for this unit fails on this device: an error code, or -1 when it loads.
     */
    public static int failure(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return ERROR_CODE_INVALID_REQUEST;
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected() ? -1 : ERROR_CODE_NETWORK_ERROR;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
