/*
 * Stand-in for Yandex Mobile Ads' native ad loader settings (see NativeAdLoader).
 */
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {

    public static class Builder {
        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration();
        }
    }
}
