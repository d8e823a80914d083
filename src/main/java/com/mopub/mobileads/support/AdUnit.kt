package com.mopub.mobileads.support

/**
 * An ad unit of Yandex Mobile Ads, by its block id.
 */
interface AdUnit {
    /**
     * The block id that identifies this unit; each implementation supplies its own.
     */
    fun blockId(): String
}
