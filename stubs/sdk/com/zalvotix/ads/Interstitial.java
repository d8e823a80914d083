/*
 * Stand-in for the ZalvoTix ads SDK's interstitial (see AdManager): a request is answered "no ad"
 * on the main thread, so there is nothing to show.
 */
package com.zalvotix.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {

    private InterstitialListener listener;

    public Interstitial(AdType adType) {
    }

    public void setAdPlace(String adPlace) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadRequest(Request request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialFailWithError(Interstitial.this, new Error("no ad"));
                }
            }
        });
    }

    public void showFromActivity(Activity activity) {
    }
}
