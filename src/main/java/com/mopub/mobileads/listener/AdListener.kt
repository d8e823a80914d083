/*
 * Callbacks a banner-view loader invokes with the view, its ad unit and the request's keywords.
 */
package com.mopub.mobileads.listener

import android.view.View
import com.mopub.mobileads.support.AdUnit
import com.mopub.mobileads.support.KeyWords

interface AdListener {
    fun onAdLoaded(view: View, banner: AdUnit, keyWords: KeyWords?)
    fun onAdFailedToLoad(view: View, banner: AdUnit, keyWords: KeyWords?)
}
