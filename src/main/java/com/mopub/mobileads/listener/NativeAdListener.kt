/*
 * Callbacks from the native loader; on success it also passes the loaded ad, whichever of the
 * three native kinds arrived.
 */
package com.mopub.mobileads.listener

import android.view.View
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.mopub.mobileads.support.AdUnit
import com.mopub.mobileads.support.KeyWords

interface NativeAdListener {
    fun onAdLoaded(view: View, banner: AdUnit, ad: NativeGenericAd, keyWords: KeyWords?)
    fun onAdFailedToLoad(view: View, banner: AdUnit, keyWords: KeyWords?)
}
