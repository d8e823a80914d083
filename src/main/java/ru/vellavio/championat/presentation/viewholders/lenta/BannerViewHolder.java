/*
 * Feed row holding a MoPub banner that stays hidden until an ad loads. The constructor sets area
 * keywords, registers this holder as the banner listener and adds the view to a list the caller
 * supplies. The first bind starts the ad request. The load and failure callbacks toggle visibility
 * and, only when it actually changes, report the affected adapter range through BannerListener so
 * the list can refresh those rows.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.Bind;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.LinkedList;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.lenta.BannerViewModel;
import ru.vellavio.championat.presentation.utils.AdUtils;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class BannerViewHolder extends BaseViewHolder<BannerViewModel> implements MoPubView.BannerAdListener {

    /**
     * Receives a start adapter position and a row count to refresh after the banner appears or
     * disappears.
     */
    public interface BannerListener {
        void update(int startPosition, int count);
    }

    @Bind(R.id.banner_news)
    MoPubView moPubView;

    private final BannerListener adPositionListener;
    private final String adRequest;
    /**
     * True once a request has started or an ad has loaded; onBannerFailed resets it so the next
     * bind requests again.
     */
    private boolean adLoaded = false;

    public BannerViewHolder(View itemView, BannerListener adPositionListener, boolean fanZone,
                            LinkedList<MoPubView> views) {
        super(itemView);
        this.adPositionListener = adPositionListener;
        // Hidden from the start so an empty banner takes no space before onBannerLoaded.
        moPubView.setVisibility(View.GONE);
        // My feed rows and feed rows are targeted with different areas.
        adRequest = AdUtils.formatArea(fanZone ? AdUtils.AREA_MY_LENTA : AdUtils.AREA_LENTA);
        moPubView.setKeywords(adRequest);
        moPubView.setBannerAdListener(this);
        // Each new holder adds its view to the caller's list; the list itself belongs to the
        // caller.
        views.add(moPubView);
    }

    // Notifies about the banner's position and the item above it
    private void notifyPositionChanged() {
        int count = 0;
        boolean showBanner;
        // Trace: with the banner at position 5 this reports update(4, 2); at position 0 it reports
        // update(0, 1); with no position (-1) count stays 0 and nothing is sent.
        int adapterPosition = getAdapterPosition();
        showBanner = adapterPosition >= 0;
        if (showBanner) count++;

        int firstPosition = getAdapterPosition() - 1;
        showBanner = firstPosition >= 0;
        if (showBanner) count++;
        else firstPosition = adapterPosition;

        if (count > 0) adPositionListener.update(firstPosition, count);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // Only a change from hidden to visible is reported, so repeated loads of a visible banner
        // do not refresh rows again.
        if (banner.getVisibility() != View.VISIBLE) {
            banner.setVisibility(View.VISIBLE);
            notifyPositionChanged();
        }
        adLoaded = true;
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        if (banner.getVisibility() != View.GONE) {
            banner.setVisibility(View.GONE);
            notifyPositionChanged();
        }
        // Cleared so that the next bind starts a fresh request.
        adLoaded = false;
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    /**
     * True only after a successful load that no failure has followed.
     */
    public boolean isVisible() {
        return moPubView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void bind(BannerViewModel data) {
        // Setting adLoaded here, before the ad arrives, keeps every rebind from starting another
        // request while one is in flight.
        if (!adLoaded) {
            moPubView.setAdUnitId(AdUtils.LENTA_BANNER_KEY);
            moPubView.loadAd();
            adLoaded = true;
        }
    }
}
