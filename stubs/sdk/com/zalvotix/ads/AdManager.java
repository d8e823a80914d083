/*
 * Stand-in for the ZalvoTix ads SDK (not served; an ad service is not rebuilt): the SDK's entry
 * point. Its banners and interstitials (AdView, Interstitial) answer every request with "no ad".
 */
package com.zalvotix.ads;

import android.content.Context;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
