/*
 * Stand-in for Yandex Mobile Ads (not served; an ad service is not rebuilt): an ad request, its
 * context tags and parameters. Its views and loaders (AdView, nativeads.NativeAdLoader) answer every
 * request with "no ad".
 */
package com.yandex.mobile.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {

    private final List<String> contextTags;
    private final Map<String, String> parameters;

    private AdRequest(Builder builder) {
        contextTags = builder.contextTags;
        parameters = builder.parameters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> contextTags = new ArrayList<>();
        private Map<String, String> parameters = new HashMap<>();

        public Builder withContextTags(List<String> contextTags) {
            this.contextTags = new ArrayList<>(contextTags);
            return this;
        }

        public Builder withParameters(Map<String, String> parameters) {
            this.parameters = new HashMap<>(parameters);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
