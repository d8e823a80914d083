/*
 * Loads a banner into a view of the SDK's AdView type and turns its events into status changes and
 * listener calls. load() from the base class builds the request and calls loadAd. On first use,
 * loadAd fills in the view's block id and size, then starts a fetch unless one is pending. The
 * event listener later sets LOADED or ERROR.
 */
package com.mopub.mobileads.loader

import android.view.View
import com.mopub.mobileads.AdFoxRequest
import com.mopub.mobileads.AdFoxRequestStatus
import com.mopub.mobileads.listener.AdListener
import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdView

class AdFoxCommonLoader(private val adFoxRequest: AdFoxRequest, private val listener: AdListener?) :
    AdFoxLoader(adFoxRequest) {

    override fun loadAd(adView: View, adRequest: AdRequest) {
        // Any other view type throws IllegalArgumentException before the view or the status is
        // touched.
        require(adView is AdView) { "View must to be an instance of AdView" }

        // The listener is replaced on every call, so callbacks report the view passed most
        // recently.
        adView.setAdEventListener(createEventListener(adView))

        // Defaults apply only before the first load, and values already set on the view take
        // precedence over the request's.
        if (status == AdFoxRequestStatus.NEW) {
            if (adView.getBlockId().isNullOrEmpty()) {
                adView.setBlockId(adFoxRequest.ad.blockId())
            }
            if (adView.getAdSize() == null) {
                adView.setAdSize(adFoxRequest.adSize)
            }
        }

        // A second call while FETCH does nothing; after LOADED or ERROR, the same view loads again
        // with the new request.
        if (status != AdFoxRequestStatus.FETCH) {
            // Status changes before the SDK call, so a callback fired during loadAd leaves its own
            // final status in place.
            status = AdFoxRequestStatus.FETCH
            adView.loadAd(adRequest)
        }
    }

    private fun createEventListener(adView: View) = object : AdEventListener {
        override fun onAdClosed() {
            logger.log("onAdClosed")
        }

        // The listener receives no error object; the description only reaches the log.
        override fun onAdFailedToLoad(error: AdRequestError) {
            logger.log("onAdFailedToLoad: ${error.getDescription()}")
            listener?.onAdFailedToLoad(adView, adFoxRequest.ad, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.ERROR
        }

        override fun onAdLeftApplication() {
            logger.log("onAdLeftApplication")
        }

        override fun onAdLoaded() {
            logger.log("onAdLoaded")
            listener?.onAdLoaded(adView, adFoxRequest.ad, adFoxRequest.keyWords)
            status = AdFoxRequestStatus.LOADED
        }

        override fun onAdOpened() {
            logger.log("onAdOpened")
        }
    }
}
