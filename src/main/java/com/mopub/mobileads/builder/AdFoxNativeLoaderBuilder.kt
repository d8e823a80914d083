/*
 * Builds a native-ad loader that shares the base builder's settings and reports results to an
 * optional native listener.
 */
package com.mopub.mobileads.builder

import com.mopub.mobileads.AdFoxRequest
import com.mopub.mobileads.listener.NativeAdListener
import com.mopub.mobileads.loader.AdFoxLoader
import com.mopub.mobileads.loader.AdFoxNativeLoader
import com.mopub.mobileads.support.AdParametersFactory
import com.mopub.mobileads.support.Banner

class AdFoxNativeLoaderBuilder(private val banner: Banner) : AdFoxLoaderBuilder() {
    private var nativeAdListener: NativeAdListener? = null

    /**
     * Returns the base loader type, so callers see only load() and status without a cast.
     */
    override fun build(): AdFoxLoader {
        // Missing parameters are created from the banner, as in the common builder.
        val parameters = parameters ?: AdParametersFactory.create(banner)
        return AdFoxNativeLoader(AdFoxRequest(banner, size, keyWords, parameters), nativeAdListener)
    }

    /**
     * Call this before the base setters in a chain, since they return the base builder type.
     */
    fun listener(listener: NativeAdListener): AdFoxNativeLoaderBuilder {
        this.nativeAdListener = listener
        return this
    }
}
