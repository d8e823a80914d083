/*
 * Adapts zalvotix Interstitial ads to MoPub's custom interstitial events. loadInterstitial stores
 * the context and listener, maps the adType server extra to a fullscreen AdType, and initializes
 * the ad SDK if needed. It then creates the Interstitial with its place and a listener and starts
 * the load. The listener sends receive to loaded, show to shown, finish and skip to dismissed,
 * leave-application to clicked, and every error to NETWORK_NO_FILL. showInterstitial reuses the
 * context stored during loading, so it depends on loadInterstitial having run first. onInvalidate
 * only detaches the listener.
 */
package com.zalvotix.plugin;

import helper.AdSdkHelper;

import android.app.Activity;
import android.content.Context;

import com.zalvotix.ads.AdManager;
import com.zalvotix.ads.AdType;
import com.zalvotix.ads.Interstitial;
import com.zalvotix.ads.InterstitialListener;
import com.zalvotix.ads.Request;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.net.URL;
import java.util.Map;

public class ZalvoTixInterstitial
extends CustomEventInterstitial {
    public static final String AD_PLACE = "adPlace";
    public static final String AD_TYPE = "adType";
    /**
     * Kept for showInterstitial, which casts it to Activity, so a context that is not an Activity
     * throws ClassCastException at show time.
     */
    public Context mContext;
    public CustomEventInterstitialListener mInterstitialListener;
    public Interstitial zalvoTixInterstitialAd;

    public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> map, Map<String, String> map2) {
        AdType adType;
        this.mContext = context;
        this.mInterstitialListener = customEventInterstitialListener;
        // A missing key defaults to BANNER_FULLSCREEN. Matching ignores case: "FULLSCREEN_VIDEO"
        // gives VIDEO_FULLSCREEN. Other values report ADAPTER_CONFIGURATION_ERROR and return
        // before an Interstitial is created, leaving the field unset.
        if (map2.containsKey(AD_TYPE)) {
            String zalvoTixAdType = map2.get(AD_TYPE);
            if (zalvoTixAdType.equalsIgnoreCase("fullscreen")) {
                adType = AdType.BANNER_FULLSCREEN;
            } else if (zalvoTixAdType.equalsIgnoreCase("fullscreen_video")) {
                adType = AdType.VIDEO_FULLSCREEN;
            } else {
                this.mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
        } else {
            adType = AdType.BANNER_FULLSCREEN;
        }
        // Null when the adPlace key is absent, passed through unchanged.
        String zalvoTixAdPlace = map2.get(AD_PLACE);
        AdManager.getInstance();
        if (!AdSdkHelper.isInitialized()) {
            AdManager.getInstance().initialize(context);
        }
        // The ad type is fixed at construction here, while the banner adapter sets it on the view
        // after creating it.
        this.zalvoTixInterstitialAd = new Interstitial(adType);
        this.zalvoTixInterstitialAd.setAdPlace(zalvoTixAdPlace);
        // Registered before loadRequest so no callback from the load is missed.
        this.zalvoTixInterstitialAd.setInterstitialListener(new InterstitialListener(){

            @Override
            public void onInterstitialDidFinishAd(Interstitial interstitial) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    // Finishing and skipping both map to dismissed, so MoPub gets the same end
                    // signal either way.
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialDismissed();
                }
            }

            @Override
            public void onInterstitialFailWithError(Interstitial interstitial, com.zalvotix.ads.Error object) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    // The SDK error detail is dropped and every failure is reported as no fill.
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
                }
            }

            @Override
            public void onInterstitialReceiveAd(Interstitial interstitial) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialLoaded();
                }
            }

            @Override
            public void onInterstitialShowAd(Interstitial interstitial) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    // Called when the SDK reports the ad on screen, giving MoPub its impression
                    // signal.
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialShown();
                }
            }

            @Override
            public void onInterstitialSkipAd(Interstitial interstitial) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialDismissed();
                }
            }

            @Override
            public void onInterstitialWillLeaveApplicationWithUrl(Interstitial interstitial, URL uRL) {
                if (ZalvoTixInterstitial.this.mInterstitialListener != null) {
                    // Leaving the application for a URL is reported to MoPub as a click.
                    ZalvoTixInterstitial.this.mInterstitialListener.onInterstitialClicked();
                }
            }

            @Override
            public void onInterstitialWillReturnToApplication(Interstitial interstitial) {
            }
        });
        this.zalvoTixInterstitialAd.loadRequest(new Request());
    }

    public void onInvalidate() {
        // The null check covers invalidation before any load, or after an adType error left the
        // field unset.
        if (this.zalvoTixInterstitialAd != null) {
            this.zalvoTixInterstitialAd.setInterstitialListener(null);
        }
    }

    public void showInterstitial() {
        // When the helper reports the SDK is not initialized, nothing is shown and no callback
        // fires. Otherwise the Interstitial field must already be set by loadInterstitial.
        if (AdSdkHelper.isInitialized()) {
            this.zalvoTixInterstitialAd.showFromActivity((Activity) this.mContext);
        }
    }

}
