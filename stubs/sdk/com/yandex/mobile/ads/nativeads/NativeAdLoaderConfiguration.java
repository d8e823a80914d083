/*
 * Stand-in for Yandex Mobile Ads' native ad loader settings (see NativeAdLoader).
 */
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {

    private final String blockId;

    private NativeAdLoaderConfiguration(String blockId) {
        this.blockId = blockId;
    }

    public static class Builder {
        private final String blockId;

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            this.blockId = blockId;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(blockId);
        }
    }
}
