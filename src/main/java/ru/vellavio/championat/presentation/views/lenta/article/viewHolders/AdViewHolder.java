/*
 * Holds one MoPub banner row in the article list. The constructor prepares the banner found as the
 * root's first child and adds it to a list the caller passes in. bind requests an ad at most once
 * per holder.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.model.articlecontent.AdViewModel;

public class AdViewHolder extends BaseViewHolder<AdViewModel>{

    private final MoPubView banner;
    private boolean loadAdCalled = false;

    public AdViewHolder(ViewGroup root, MoPubView.BannerAdListener bannerAdListener, ArrayList<MoPubView> banners) {
        super(root);
        banner = (MoPubView) root.getChildAt(0);
        // The banner starts hidden, and nothing in this class makes it visible.
        banner.setVisibility(View.GONE);
        banner.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // With auto-refresh off, the banner loads only when loadAd is called in bind.
        banner.setAutorefreshEnabled(false);
        // The tag links the banner view back to this holder, so code that receives only the view
        // can reach the holder.
        banner.setTag(R.id.lenta_banner_item_holder_tag_key, this);
        banner.setBannerAdListener(bannerAdListener);
        banners.add(banner);
    }

    @Override
    public void bind(AdViewModel item) {
        // loadAdCalled makes every later rebind keep the first ad, even for a different model,
        // because keywords come only from the first bound item.
        if (!loadAdCalled){
            // ARTICLE items use the keyword text; every other item type uses news.
            banner.setKeywords(item.getLentaItemType().equals(LentaItemType.ARTICLE)? "text" : "news");
            banner.loadAd();
            loadAdCalled = true;
        }
    }
}
