/*
 * Stand-in for the MoPub SDK's view helpers (see com.mopub.mobileads.MoPubView).
 */
package com.mopub.common.util;

import android.view.View;
import android.view.ViewGroup;

public final class Views {

    private Views() {
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
