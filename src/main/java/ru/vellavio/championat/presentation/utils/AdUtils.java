/*
 * Holds string constants for ad areas and ad unit keys. formatArea only prefixes its argument, so
 * formatArea(AREA_NEWS) returns "m_area:news".
 */
package ru.vellavio.championat.presentation.utils;

public class AdUtils {
    public static final String AREA_LENTA = "index";
    public static final String AREA_NEWS = "news";
    public static final String AREA_ARTICLE = "text";
    public static final String AREA_MATCH = "match";
    public static final String AREA_MY_LENTA = "main";

    public static String formatArea(String area) {
        return "m_area:" + area;
    }

    //ad keys

    public static final String INTERSTITIAL_KEY = "YOUR_INTERSTITIAL_AD_KEY";
    public static final String NATIVE_KEY = "YOUR_NATIVE_AD_KEY";
    public static final String BANNER_KEY = "YOUR_BANNER_AD_KEY";

    public static final String LENTA_BANNER_KEY = "YOUR_LENTA_BANNER_AD_KEY";
}
