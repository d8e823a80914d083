/*
 * Loads a native ad for the request's block id and reports it, with the view, to an optional
 * native listener. Unlike the banner loader, it accepts any View, using it only for its context
 * and to pass back in callbacks. Each loadAd call outside a pending fetch creates a fresh SDK
 * loader whose listener sets status to LOADED or ERROR.
 */
package com.mopub.mobileads.loader

import android.view.View
import com.mopub.mobileads.AdFoxRequest
import com.mopub.mobileads.AdFoxRequestStatus
import com.mopub.mobileads.listener.NativeAdListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeImageAd

class AdFoxNativeLoader(private val adFoxRequest: AdFoxRequest, private val listener: NativeAdListener?) :
    AdFoxLoader(adFoxRequest) {

    override fun loadAd(adView: View, adRequest: AdRequest) {
        // A call while status is FETCH does nothing; NEW, LOADED and ERROR all start a new load.
        if (status != AdFoxRequestStatus.FETCH) {
            val configuration = NativeAdLoaderConfiguration.Builder(adFoxRequest.ad.blockId(), true).build()
            // A new SDK loader is made on every load, and this class keeps no reference to it
            // after the method returns.
            val nativeAdLoader = NativeAdLoader(adView.context, configuration)

            nativeAdLoader.setOnLoadListener(createLoadListener(adView))
            nativeAdLoader.loadAd(adRequest)
            status = AdFoxRequestStatus.FETCH
        }
    }

    /**
     * Every success callback, whether for app-install, content or image ads, logs its kind, hands
     * the ad to the listener as a generic native ad, and then marks the status LOADED.
     */
    private fun createLoadListener(adView: View) = object : NativeAdLoader.OnImageAdLoadListener {
        // Failure passes no ad, only the view, unit and keywords; the SDK error reaches only the
        // log.
        override fun onAdFailedToLoad(error: AdRequestError) {
            logger.log("onAdFailedToLoad: ${error.getDescription()}")
            listener?.onAdFailedToLoad(adView, adFoxRequest.ad, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.ERROR
        }

        override fun onAppInstallAdLoaded(nativeContentAd: NativeAppInstallAd) {
            logger.log("onAppInstallAdLoaded")
            listener?.onAdLoaded(adView, adFoxRequest.ad, nativeContentAd, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.LOADED
        }

        override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
            logger.log("onContentAdLoaded")
            listener?.onAdLoaded(adView, adFoxRequest.ad, nativeContentAd, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.LOADED
        }

        override fun onImageAdLoaded(nativeContentAd: NativeImageAd) {
            logger.log("onImageAdLoaded")
            listener?.onAdLoaded(adView, adFoxRequest.ad, nativeContentAd, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.LOADED
        }
    }
}
