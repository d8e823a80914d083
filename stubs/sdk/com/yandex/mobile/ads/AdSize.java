/*
 * Stand-in for Yandex Mobile Ads' banner size (see AdRequest).
 */
package com.yandex.mobile.ads;

public class AdSize {

    public static final int FULL_WIDTH = -1;

    public static AdSize flexibleSize(int width) {
        return new AdSize();
    }
}
