/*
 * Stand-in for Yandex Mobile Ads' banner size (see AdRequest).
 */
package com.yandex.mobile.ads;

public class AdSize {

    public static final int FULL_WIDTH = -1;

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize flexibleSize(int width) {
        return new AdSize(width);
    }
}
