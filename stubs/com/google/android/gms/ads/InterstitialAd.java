/*
 * Stand-in for the ad service's full-screen ad. A load reports on the main thread: it fails when
 * no ad unit id is set or the device has no active network, and otherwise the ad is loaded.
 * show() on a loaded ad reports it opened and then closed, as a user closing it at once, and
 * leaves it unloaded; on an ad that is not loaded it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int failure = AdRequest.failure(context, adUnitId);
            loaded = failure < 0;
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(failure);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
