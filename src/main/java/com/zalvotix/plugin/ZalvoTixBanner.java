/*
 * Adapts the zalvotix AdView to MoPub's custom banner events. loadBanner reads the server extras
 * in map2, picks an AdType, initializes the ad SDK when AdSdkHelper reports it is not ready, then
 * builds an AdView. It registers a listener that forwards receive, error and leave-application
 * events to the stored MoPub listener, and starts a load. onInvalidate detaches the view, clears
 * its listener and calls AdSdkHelper.release.
 */
package com.zalvotix.plugin;

import helper.AdSdkHelper;

import android.content.Context;

import com.zalvotix.ads.AdManager;
import com.zalvotix.ads.AdType;
import com.zalvotix.ads.AdView;
import com.zalvotix.ads.AdViewListener;
import com.zalvotix.ads.Request;
import com.mopub.common.util.Views;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.net.URL;
import java.util.Map;

public class ZalvoTixBanner
extends CustomEventBanner {
    public static final String AD_PLACE = "adPlace";
    public static final String AD_TYPE = "adType";
    public AdView zalvoTixAdView;
    public CustomEventBannerListener mBannerListener;

    /**
     * Only map2 is read; map is passed in but never consulted.
     */
    public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> map, Map<String, String> map2) {
        AdType adType;
        this.mBannerListener = customEventBannerListener;
        // A missing adType key defaults to the standard banner. Matching ignores case, so "CUBE"
        // gives BANNER_CUBE. Any unknown value reports ADAPTER_CONFIGURATION_ERROR and returns
        // before any view is built.
        if (map2.containsKey(AD_TYPE)) {
            String zalvoTixAdType = map2.get(AD_TYPE);
            if (zalvoTixAdType.equalsIgnoreCase("standart")) {
                adType = AdType.BANNER_STANDART;
            } else if (zalvoTixAdType.equalsIgnoreCase("slim_video")) {
                adType = AdType.VIDEO_SLIM;
            } else if (zalvoTixAdType.equalsIgnoreCase("cube")) {
                adType = AdType.BANNER_CUBE;
            } else if (zalvoTixAdType.equalsIgnoreCase("inline_video")) {
                adType = AdType.VIDEO_CUBE;
            } else {
                this.mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
        } else {
            adType = AdType.BANNER_STANDART;
        }
        // Is null when the adPlace key is absent, and is passed to setAdPlace as it is.
        String zalvoTixAdPlace = map2.get(AD_PLACE);
        AdManager.getInstance();
        if (!AdSdkHelper.isInitialized()) {
            AdManager.getInstance().initialize(context);
        }
        this.zalvoTixAdView = new AdView(context);
        // The listener is attached before loadRequest so events raised by the load reach MoPub.
        this.zalvoTixAdView.setAdViewListener(new AdViewListener(){

            @Override
            public void onAdViewDidFinishAd(AdView adView) {
            }

            @Override
            public void onAdViewFailWithError(AdView adView, com.zalvotix.ads.Error object) {
                if (ZalvoTixBanner.this.mBannerListener != null) {
                    // Every SDK error is reported as NETWORK_NO_FILL, whatever the error object
                    // holds.
                    ZalvoTixBanner.this.mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                }
            }

            @Override
            public void onAdViewReceiveAd(AdView adView) {
                if (ZalvoTixBanner.this.mBannerListener != null) {
                    // Hands MoPub the view stored in the field rather than the callback argument.
                    ZalvoTixBanner.this.mBannerListener.onBannerLoaded(ZalvoTixBanner.this.zalvoTixAdView);
                }
            }

            @Override
            public void onAdViewShowAd(AdView adView) {
            }

            @Override
            public void onAdViewSkipAd(AdView adView) {
            }

            @Override
            public void onAdViewWillLeaveApplicationWithUrl(AdView adView, URL uRL) {
                if (ZalvoTixBanner.this.mBannerListener != null) {
                    // Leaving the application for a URL is what MoPub counts as a click.
                    ZalvoTixBanner.this.mBannerListener.onBannerClicked();
                }
            }

            @Override
            public void onAdViewWillReturnToApplication(AdView adView) {
            }
        });
        this.zalvoTixAdView.setAdType(adType);
        this.zalvoTixAdView.setAdPlace(zalvoTixAdPlace);
        this.zalvoTixAdView.loadRequest(new Request());
    }

    public void onInvalidate() {
        Views.removeFromParent(this.zalvoTixAdView);
        if (this.zalvoTixAdView != null) {
            // Clearing the listener keeps late SDK callbacks from reaching a MoPub listener after
            // invalidation.
            this.zalvoTixAdView.setAdViewListener(null);
            AdSdkHelper.release();
        }
    }

}
