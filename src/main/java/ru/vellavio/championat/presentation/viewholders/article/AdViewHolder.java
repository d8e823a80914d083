/*
 * Wraps a MoPub banner, taken from the first child of the row's root, and loads one ad into it the
 * first time the holder is bound. The constructor tags the banner with this holder, sets the
 * shared listener and adds the banner to the caller's list, so both can reach it.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.model.articlecontent.AdViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class AdViewHolder extends BaseViewHolder<AdViewModel> {

    private final MoPubView banner;

    /**
     * Set on the first bind. Later binds, even to other models, neither reload the ad nor change
     * its keywords.
     */
    private boolean loadAdCalled = false;

    public AdViewHolder(ViewGroup root, MoPubView.BannerAdListener bannerAdListener, ArrayList<MoPubView> banners) {
        super(root);
        banner = (MoPubView) root.getChildAt(0);
        banner.setVisibility(8);
        banner.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        banner.setAutorefreshEnabled(false);
        banner.setTag(R.id.lenta_banner_item_holder_tag_key, this);
        banner.setBannerAdListener(bannerAdListener);
        banners.add(banner);
    }

    @Override
    public void bind(AdViewModel adViewModel) {
        if (!loadAdCalled) {
            String keywords = adViewModel.getLentaItemType().equals(LentaItemType.ARTICLE) ? "text" : "news";
            banner.setKeywords(keywords);
            banner.loadAd();
            loadAdCalled = true;
        }
    }

}
