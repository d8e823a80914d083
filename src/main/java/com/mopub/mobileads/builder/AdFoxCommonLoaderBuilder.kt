/*
 * Builds a banner-view loader from the base builder's settings plus an optional event listener.
 */
package com.mopub.mobileads.builder

import com.mopub.mobileads.AdFoxRequest
import com.mopub.mobileads.listener.AdListener
import com.mopub.mobileads.loader.AdFoxCommonLoader
import com.mopub.mobileads.support.AdParametersFactory
import com.mopub.mobileads.support.Banner

class AdFoxCommonLoaderBuilder(private val banner: Banner) : AdFoxLoaderBuilder() {
    private var adListener: AdListener? = null

    /**
     * Call this before the base setters in a chain, because they return the base builder type,
     * which lacks this method.
     */
    fun listener(listener: AdListener): AdFoxCommonLoaderBuilder {
        this.adListener = listener
        return this
    }

    override fun build(): AdFoxCommonLoader {
        // Unset or null parameters fall back to ones created from the banner, so the request never
        // lacks parameters.
        val parameters = parameters ?: AdParametersFactory.create(banner)
        return AdFoxCommonLoader(AdFoxRequest(banner, size, keyWords, parameters), adListener)
    }
}
