package com.mopub.mobileads.support

/**
 * Targeting keywords of an ad request; their values become its context tags.
 */
class KeyWords(
    private val keyWords: Map<String, String> = emptyMap()
) {

    /**
     * Returns the map itself, not a copy; empty when none was given.
     */
    fun asMap() = keyWords

}
