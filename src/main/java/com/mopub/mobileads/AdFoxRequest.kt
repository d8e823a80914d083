/*
 * Immutable bundle of one ad unit, optional size and keywords, and the parameters that a loader
 * turns into a request.
 */
package com.mopub.mobileads

import com.mopub.mobileads.support.AdParameters
import com.yandex.mobile.ads.AdSize
import com.mopub.mobileads.support.AdUnit
import com.mopub.mobileads.support.KeyWords

class AdFoxRequest(
    val ad: AdUnit,
    val adSize: AdSize?,
    val keyWords: KeyWords?,
    val adParameters: AdParameters)
