/*
 * Stand-in for Yandex Mobile Ads' load error (see AdRequest).
 */
package com.yandex.mobile.ads;

public class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
