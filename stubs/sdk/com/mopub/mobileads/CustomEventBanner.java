/*
 * Stand-in for the MoPub SDK's banner adapter base (see MoPubView): the MoPub SDK would start an
 * adapter that its ad server names; the MoPubView stand-in shows no ad, so nothing starts one.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class CustomEventBanner {

    public interface CustomEventBannerListener {
        void onBannerLoaded(View bannerView);

        void onBannerFailed(MoPubErrorCode errorCode);

        void onBannerClicked();
    }

    protected abstract void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras);

    protected abstract void onInvalidate();
}
