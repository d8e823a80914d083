/*
 * Stand-in for the ZalvoTix ads SDK's banner callbacks (see AdView).
 */
package com.zalvotix.ads;

import java.net.URL;

public interface AdViewListener {
    void onAdViewDidFinishAd(AdView adView);

    void onAdViewFailWithError(AdView adView, Error error);

    void onAdViewReceiveAd(AdView adView);

    void onAdViewShowAd(AdView adView);

    void onAdViewSkipAd(AdView adView);

    void onAdViewWillLeaveApplicationWithUrl(AdView adView, URL url);

    void onAdViewWillReturnToApplication(AdView adView);
}
