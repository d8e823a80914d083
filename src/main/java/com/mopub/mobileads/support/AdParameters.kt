/*
 * Read-only holder for an ad parameter map, empty by default, exposed unchanged through asMap.
 */
package com.mopub.mobileads.support

class AdParameters(
    private val params: Map<String, String> = emptyMap()
) {

    fun asMap() = params

}
