/*
 * Base class for the loaders: it holds the request and a shared status and turns the request into
 * an SDK AdRequest. Callers use load(), which builds that request and hands it to the subclass's
 * loadAd.
 */
package com.mopub.mobileads.loader

import android.view.View
import com.mopub.mobileads.AdFoxRequest
import com.mopub.mobileads.AdFoxRequestStatus
import com.yandex.mobile.ads.AdRequest
import ru.vellavio.championat.presentation.utils.AppLoggerFactory as LoggerFactory

abstract class AdFoxLoader(private val adFoxRequest: AdFoxRequest) {
    val logger = LoggerFactory.getLogger(AdFoxLoader::class)
    /**
     * Public and mutable: subclasses set FETCH when a load starts and LOADED or ERROR from their
     * callbacks.
     */
    var status = AdFoxRequestStatus.NEW

    abstract fun loadAd(adView: View, adRequest: AdRequest)

    fun buildAdRequest(): AdRequest {
        val keyWords = adFoxRequest.keyWords
        // A request without keywords throws IllegalArgumentException here, so load() fails before
        // loadAd runs.
        if (keyWords == null) {
            throw IllegalArgumentException("Ad parameters must not to be null")
        } else {
            // Only keyword values become context tags; their keys are dropped, while the
            // parameters keep their keys.
            return AdRequest.builder()
                .withContextTags(keyWords.asMap().values.toList())
                .withParameters(adFoxRequest.adParameters.asMap())
                .build()
        }
    }

    fun load(adView: View) {
        loadAd(adView, buildAdRequest())
    }
}
