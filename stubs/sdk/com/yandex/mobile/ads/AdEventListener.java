/*
 * Stand-in for Yandex Mobile Ads' banner callbacks (see AdView).
 */
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
