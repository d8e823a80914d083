/*
 * Stand-in for Yandex Mobile Ads' banner view (see AdRequest): a load is answered "no ad" on the
 * main thread.
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdEventListener listener;
    private String blockId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Unlike the SDK, the request, block id and size are ignored, and the failure goes to
     * whichever listener is set when the posted runnable runs.
     */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError("no ad"));
                }
            }
        });
    }
}
