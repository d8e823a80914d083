// Stand-in for the maker's ad library (ru.rambler.common.ad): the handler of one AdFox banner place. Ad services
// are not rebuilt: no banner is fetched, every load ends in onNoData, as when AdFox has no ad for the place.
package ru.rambler.common.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdHandler {

    /** Where the load of a placement stands. */
    public enum State { Idle, Loading, Loaded, NoData }

    protected final Context context;
    protected final String url;
    protected State state = State.Idle;

    public AdHandler(Context context, String url, boolean wifiOnly, boolean allowMemoryCache) {
        this.context = context;
        this.url = url;
    }

    public void onBannerShow(AdView adView, AdData data) {
        adView.setVisibility(android.view.View.VISIBLE);
    }

    public void onBannerHide(AdView adView, AdData data) {
        adView.setVisibility(android.view.View.GONE);
    }

    public void onNoData(AdView adView) {
        adView.setVisibility(android.view.View.GONE);
    }

    public State getState() {
        return state;
    }

    /** Ad services are not rebuilt: a show is not counted. */
    public void performBannerShow(AdView adView) {
    }

    /** Opens the banner's link in the browser; true when it did. */
    public boolean onBannerClick(AdView adView, AdData data) {
        if (data.clickUri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.clickUri.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
