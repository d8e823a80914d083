/*
 * Stand-in for the ZalvoTix ads SDK's interstitial callbacks (see Interstitial).
 */
package com.zalvotix.ads;

import java.net.URL;

public interface InterstitialListener {
    void onInterstitialDidFinishAd(Interstitial interstitial);

    /**
     * In this stub's Interstitial, this is the only callback ever invoked.
     */
    void onInterstitialFailWithError(Interstitial interstitial, Error error);

    void onInterstitialReceiveAd(Interstitial interstitial);

    void onInterstitialShowAd(Interstitial interstitial);

    void onInterstitialSkipAd(Interstitial interstitial);

    void onInterstitialWillLeaveApplicationWithUrl(Interstitial interstitial, URL url);

    void onInterstitialWillReturnToApplication(Interstitial interstitial);
}
