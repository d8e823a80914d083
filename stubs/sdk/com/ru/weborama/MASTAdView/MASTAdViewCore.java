// Stand-in for the Weborama (MAST) ad SDK's view core (com.ru.weborama.MASTAdView.MASTAdViewCore): the listener
// types the app implements and the delivery of an answer to them.
package com.ru.weborama.MASTAdView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class MASTAdViewCore extends View {

    public interface MASTOnAdDownload {
        void begin(MASTAdView sender);

        void end(MASTAdView sender);

        void error(MASTAdView sender, String error);
    }

    public interface MASTOnOrmmaListener {
        void event(MASTAdView sender, String name, String params);
    }

    private MASTOnAdDownload onAdDownload;
    private String lastResponse;

    protected MASTAdViewCore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAdDownload(MASTOnAdDownload listener) {
        onAdDownload = listener;
    }

    public void setOnOrmmaListener(MASTOnOrmmaListener listener) {
        // no rich-media (ORMMA) ad runs, so it would hear no event
    }

    public String GetLastResponse() {
        return lastResponse;
    }

    /** Reports one request: begin, then end with the response kept for GetLastResponse. */
    protected void answer(String response) {
        if (onAdDownload != null) {
            onAdDownload.begin((MASTAdView) this);
        }
        lastResponse = response;
        if (onAdDownload != null) {
            onAdDownload.end((MASTAdView) this);
        }
    }
}
