/*
 * Stand-in for the MoPub SDK's banner view (an ad service is not rebuilt). The served MoPub 5.8.0
 * can't be pointed at this machine: it builds every ad request as "https://" + Constants.HOST
 * (ads.mopub.com, fixed when the class loads) + "/m/ad", its Networking.getScheme() always answers
 * "https", and its one hook for another request queue (Networking.setRequestQueueForTesting) takes a
 * MoPubRequestQueue, whose constructors are package-private. So this view asks the ad server itself:
 * loadAd() GETs <ads.mopub.root>/m/ad?id=<ad unit>&q=<keywords> (root read from the system property
 * ads.mopub.root, default https://ads.mopub.com) off the main thread and reports the answer to the
 * banner listener on the main thread. It renders no ad creative, so an answer is a NETWORK_NO_FILL
 * (the stand-in server answers "no ad", an empty body); an error status is a SERVER_ERROR and an
 * unreachable server NO_CONNECTION. The banner row stays hidden.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener bannerAdListener;
    private String adUnitId;
    private String keywords;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Ignored here; the real view reloads its ad periodically while this is on.
     */
    public void setAutorefreshEnabled(boolean autorefreshEnabled) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void loadAd() {
        final String url = Uri.parse(System.getProperty("ads.mopub.root", "https://ads.mopub.com") + "/m/ad").buildUpon()
                .appendQueryParameter("id", adUnitId).appendQueryParameter("q", keywords).build().toString();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MoPubErrorCode error = request(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAdListener != null) {
                            bannerAdListener.onBannerFailed(MoPubView.this, error);
                        }
                    }
                });
            }
        }, "mopub-ad").start();
    }

    private static MoPubErrorCode request(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode() / 100 == 2 ? MoPubErrorCode.NETWORK_NO_FILL : MoPubErrorCode.SERVER_ERROR;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return MoPubErrorCode.NO_CONNECTION;
        }
    }

    /**
     * Only drops the listener, so an answer still in flight goes unreported; the real destroy also
     * tears the ad down.
     */
    public void destroy() {
        bannerAdListener = null;
    }
}
