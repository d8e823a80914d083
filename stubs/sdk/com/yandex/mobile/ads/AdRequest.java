/*
 * Stand-in for Yandex Mobile Ads (not served; an ad service is not rebuilt): an ad request. Its
 * views and loaders (AdView, nativeads.NativeAdLoader) answer every request with "no ad", so no
 * one reads its context tags and parameters.
 */
package com.yandex.mobile.ads;

import java.util.List;
import java.util.Map;

public class AdRequest {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withContextTags(List<String> contextTags) {
            return this;
        }

        public Builder withParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
