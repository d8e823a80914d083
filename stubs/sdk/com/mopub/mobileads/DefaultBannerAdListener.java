/*
 * Stand-in for the MoPub SDK's DefaultBannerAdListener (see MoPubView): a BannerAdListener whose
 * callbacks do nothing.
 */
package com.mopub.mobileads;

public class DefaultBannerAdListener implements MoPubView.BannerAdListener {

    @Override
    public void onBannerLoaded(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
