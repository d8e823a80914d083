/*
 * Stand-in for Yandex Mobile Ads' loaded native ad (see NativeAdLoader).
 */
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAd {
}
