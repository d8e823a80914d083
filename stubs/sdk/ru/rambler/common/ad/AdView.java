// Stand-in for the maker's ad library (ru.rambler.common.ad): the view of one banner place. A load asks its
// handler, which answers "no ad" (see AdHandler).
package ru.rambler.common.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdView extends ImageView {

    public enum ContentScale { Fit }

    private AdHandler adHandler;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdHandler(AdHandler adHandler) {
        this.adHandler = adHandler;
    }

    public void setContentScale(ContentScale contentScale) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setFullscreen(boolean fullscreen) {
        // a banner place in a layout is never full screen here
    }

    public void startLoad() {
        post(new Runnable() {
            @Override
            public void run() {
                if (adHandler != null) {
                    adHandler.onNoData(AdView.this);
                }
            }
        });
    }
}
