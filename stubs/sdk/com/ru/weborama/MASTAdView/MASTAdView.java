// Stand-in for the Weborama (MAST) ad SDK's banner view (com.ru.weborama.MASTAdView.MASTAdView).
package com.ru.weborama.MASTAdView;

import android.content.Context;
import android.util.AttributeSet;

public class MASTAdView extends MASTAdViewCore {
    public MASTAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
