// Stand-in for the Weborama ad SDK's banner view (com.ru.weborama.WeboramaAdView). Ad services are not rebuilt:
// every request is answered with "no ad", through the same callbacks as the SDK's answer "nobanner".
package com.ru.weborama;

import android.content.Context;
import android.util.AttributeSet;

import com.ru.weborama.MASTAdView.MASTAdView;

public class WeboramaAdView extends MASTAdView {
    public WeboramaAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCloseInterstitialTime(int seconds) {
        // no interstitial is shown, so there is none to close
    }

    public void setAdVisibility(int visibility) {
        setVisibility(visibility);
    }

    public void update(WeboramaRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                answer("nobanner");
            }
        });
    }
}
