/*
 * Stand-in for the ZalvoTix ads SDK's banner view (see AdManager): a request is answered "no ad"
 * on the main thread.
 */
package com.zalvotix.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void setAdType(AdType adType) {
    }

    public void setAdPlace(String adPlace) {
    }

    public void loadRequest(Request request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdViewFailWithError(AdView.this, new Error("no ad"));
                }
            }
        });
    }
}
