/*
 * Holds the settings that both loader builders share; each subclass reads them in build() to
 * assemble an AdFoxRequest.
 */
package com.mopub.mobileads.builder

import com.mopub.mobileads.loader.AdFoxLoader
import com.mopub.mobileads.support.AdParameters
import com.yandex.mobile.ads.AdSize
import com.mopub.mobileads.support.KeyWords

abstract class AdFoxLoaderBuilder {
    var keyWords: KeyWords? = null
        private set
    var parameters: AdParameters? = null
        private set
    /**
     * Defaults to a flexible size at full width when size() is never called.
     */
    var size: AdSize = AdSize.flexibleSize(AdSize.FULL_WIDTH)
        private set

    /**
     * Each setter returns this typed as the base builder, so later calls in a chain lose
     * subclass-only methods.
     */
    fun keyWords(keyWords: KeyWords): AdFoxLoaderBuilder {
        this.keyWords = keyWords
        return this
    }

    /**
     * Passing null clears earlier parameters and lets build() use its banner-based default.
     */
    fun parameters(parameters: AdParameters?): AdFoxLoaderBuilder {
        this.parameters = parameters
        return this
    }

    fun size(size: AdSize): AdFoxLoaderBuilder {
        this.size = size
        return this
    }

    abstract fun build(): AdFoxLoader
}
