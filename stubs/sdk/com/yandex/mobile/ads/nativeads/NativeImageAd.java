/*
 * Stand-in for a kind of Yandex Mobile Ads' native ad (see NativeAdLoader).
 */
package com.yandex.mobile.ads.nativeads;

public interface NativeImageAd extends NativeGenericAd {
}
