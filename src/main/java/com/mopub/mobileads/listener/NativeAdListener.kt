package com.mopub.mobileads.listener

import android.view.View
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import unnamed.AdUnit
import unnamed.KeyWords

/**
 * Native variant: a successful load also hands over the loaded app-install, content or image ad.
 */
interface NativeAdListener {
    fun onAdLoaded(view: View, banner: AdUnit, ad: NativeGenericAd, keyWords: KeyWords?)
    fun onAdFailedToLoad(view: View, banner: AdUnit, keyWords: KeyWords?)
}
