/*
 * Turns one article into a flat list of view models and shows them in a RecyclerView, with one
 * holder class per view-model type. setArticle builds the list in reading order: header, supported
 * body blocks with ad slots between them, a trailing news ad, the source and a read-more section.
 * setErrorState and setEmptyState replace the list with a single error row or with nothing. Ad
 * holders share one banner listener and one list of MoPubView banners, which destroyBanners
 * releases, and interactive holders report clicks through the CallBack passed to the constructor.
 */
package ru.vellavio.championat.presentation.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.lenta.body.PhotoBody;
import ru.vellavio.championat.domain.model.lenta.body.QuoteBody;
import ru.vellavio.championat.domain.model.lenta.body.TextBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.AdViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.ErrorViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.HeaderReadMoreViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.HeaderViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.InstagramViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.PhotoViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.QuoteViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.ReadMoreViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.SourceViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.TextViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.TwitterViewModel;
import ru.vellavio.championat.presentation.model.articlecontent.VideoViewModel;
import ru.vellavio.championat.presentation.utils.AdHelper;
import ru.vellavio.championat.presentation.utils.CursorPositioningProvider;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.AdViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.ErrorViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.HeaderArticleViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.HeaderNewViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.HeaderReadMoreViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.InstagramViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.PhotoViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.QuoteViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.ReadMoreViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.SourceViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.TextViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.TwitterViewHolder;
import ru.vellavio.championat.presentation.viewholders.article.VideoViewHolder;

public class ArticleContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Key under which NEWS_AD_HELPER decides whether the banner after a news body is shown.
     */
    private final static AdHelper.Key NEWS_BANNER_KEY = new AdHelper.Key("News", AdHelper.AdType.BANNER, null);
    /**
     * Both helpers are static, so every adapter instance consults the same helper objects;
     * ARTICLE_AD_HELPER places ads between body blocks, and NEWS_AD_HELPER decides the single ad
     * after a news body.
     */
    private final static AdHelper ARTICLE_AD_HELPER = new AdHelper(new AdHelper.PeriodicAdShowStrategy(2, 2));
    private final static AdHelper NEWS_AD_HELPER = new AdHelper(new AdHelper.PeriodicAdShowStrategy(0, 4));

    /**
     * Backs every adapter position; each setter clears and rebuilds it, then calls
     * notifyDataSetChanged.
     */
    private List<BaseViewModel> items = new ArrayList<>();
    private CallBack callBack;

    private final MoPubView.BannerAdListener bannerAdListener = new BannerListener();
    /**
     * Passed to each AdViewHolder; destroyBanners destroys whatever banners it holds and then
     * empties it.
     */
    private final ArrayList<MoPubView> banners = Lists.newArrayList();

    /**
     * Read only when a text, quote or source holder is created, so it should be set before the
     * list first lays out; holders built earlier keep the value they got.
     */
    private CursorPositioningProvider cursorPositioningProvider;

    private boolean disableReadMoreBlock;

    public ArticleContentAdapter(CallBack callBack, boolean disableReadMoreBlock) {
        this.callBack = callBack;
        this.disableReadMoreBlock = disableReadMoreBlock;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BaseViewHolder viewHolder = null;

        // viewType is the getType() value of the model at that position, passed through
        // getItemViewType; each number selects a layout and a holder class.
        switch (viewType) {
            case 1:
                viewHolder = new HeaderArticleViewHolder(inflater.inflate(R.layout.item_article_content_header, parent, false));
                break;
            case 2:
                viewHolder = new HeaderNewViewHolder(inflater.inflate(R.layout.item_new_content_header, parent, false));
                break;
            case 3:
                viewHolder = new HeaderReadMoreViewHolder(inflater.inflate(R.layout.item_article_content_header_read_more, parent, false));
                break;
            case 4:
                // Text, quote and source holders get the cursor positioning provider; read-more,
                // Twitter, video, Instagram and error holders get the callback.
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_article_content_text, parent, false), cursorPositioningProvider);
                break;
            case 5:
                viewHolder = new QuoteViewHolder(inflater.inflate(R.layout.item_article_content_quote, parent, false), cursorPositioningProvider);
                break;
            case 6:
                viewHolder = new PhotoViewHolder(inflater.inflate(R.layout.item_article_content_photo, parent, false));
                break;
            case 9:
                viewHolder = new SourceViewHolder(inflater.inflate(R.layout.item_article_content_source, parent, false), cursorPositioningProvider);
                break;
            case 7:
                viewHolder = new ReadMoreViewHolder(inflater.inflate(R.layout.item_article_content_read_more, parent, false), callBack);
                break;
            case 8:
                viewHolder = new TwitterViewHolder(inflater.inflate(R.layout.item_article_content_twitter, parent, false), callBack);
                break;
            case 10:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_article_content_video, parent, false), callBack);
                break;
            case 11:
                viewHolder = new InstagramViewHolder(inflater.inflate(R.layout.item_article_content_instagram, parent, false), callBack);
                break;
            case 13:
                viewHolder = new ErrorViewHolder(inflater.inflate(R.layout.item_article_content_error, parent, false), callBack);
                break;
            case 12:
                // Ad holders share the single banner listener and the banners list.
                viewHolder = new AdViewHolder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lenta_banner, parent, false), bannerAdListener, banners);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report -1 instead of throwing.
        return items.size() > position ? items.get(position).getType() : -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Needs a non-null article and body list; a null source or null read-more list is simply
     * skipped.
     */
    @SuppressLint("SwitchIntDef")
    public void setArticle(Article article) {
        items.clear();

        items.add(new HeaderViewModel(article));

        // One AdViewModel instance is reused for every ad slot of this article; its LentaItemType,
        // taken from the article's type, picks article-style or news-style placement.
        AdViewModel adViewModel = new AdViewModel(article.getType());
        int bodyPosition = 0;
        for (ArticleBody articleBody : article.getBody()) {
            BaseViewModel viewModel = null;
            // Body types not listed here, and media bodies whose embed is null, produce no view
            // model and are skipped without counting toward bodyPosition.
            switch (articleBody.getType()) {
                case 1:
                    viewModel = new TextViewModel((TextBody) articleBody, true);
                    break;
                case 18:
                    viewModel = new PhotoViewModel((PhotoBody) articleBody);
                    break;
                case 2:
                    viewModel = new QuoteViewModel((QuoteBody) articleBody, true);
                    break;
                case 3:
                    MediaBody twitterBody = (MediaBody) articleBody;
                    if (twitterBody.getEmbed() != null) {
                        viewModel = new TwitterViewModel(twitterBody);
                    }
                    break;
                case 8:
                case 10:
                case 15:
                case 16:
                    MediaBody youtubeBody = (MediaBody) articleBody;
                    if (youtubeBody.getEmbed() != null) {
                        viewModel = new VideoViewModel(youtubeBody);
                    }
                    break;
                case 5:
                    MediaBody instgaramBody = (MediaBody) articleBody;
                    if (instgaramBody.getEmbed() != null) {
                        viewModel = new InstagramViewModel(instgaramBody);
                    }
                    break;
            }

            if (viewModel != null) {
                // bodyPosition counts only the blocks that are shown, starting at 1, and the ad
                // goes in before the block; e.g. if the helper approves position 3, the list reads
                // header, block 1, block 2, ad, block 3.
                ++bodyPosition;
                if (adViewModel.getLentaItemType().equals(LentaItemType.ARTICLE) && ARTICLE_AD_HELPER.shouldShowForPosition(bodyPosition)) {
                    items.add(adViewModel);
                }
                items.add(viewModel);
            }
        }

        // News articles get at most one ad, after all body blocks; the && short-circuits, so the
        // helper is queried only for NEWS items.
        if (adViewModel.getLentaItemType().equals(LentaItemType.NEWS) && NEWS_AD_HELPER.shouldShowForIncrementedAttempt(NEWS_BANNER_KEY)) {
            items.add(adViewModel);
        }

        if (article.getSource() != null) {
            items.add(new SourceViewModel(article.getSource(), true));
        }

        // The read-more section needs the flag off and a non-empty list, so its header is added
        // only together with at least one item.
        if (!disableReadMoreBlock && article.getReadMores() != null && article.getReadMores().size() > 0) {
            items.add(new HeaderReadMoreViewModel());
            for (LentaItem item : article.getReadMores()) {
                items.add(new ReadMoreViewModel(item));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Shows one error row, whose holder receives the callback.
     */
    public void setErrorState() {
        items.clear();
        items.add(new ErrorViewModel());
        notifyDataSetChanged();
    }

    public void setEmptyState() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Destroys each banner in the list, then clears it so that no banner is destroyed twice.
     */
    public void destroyBanners() {
        for (MoPubView banner : banners) {
            banner.destroy();
        }
        banners.clear();
    }

    public void setCursorPositioningProvider(CursorPositioningProvider cursorPositioningProvider) {
        this.cursorPositioningProvider = cursorPositioningProvider;
    }

    public interface CallBack {

        void onClickLentaItem(LentaItem item);

        void onClickYouTube(String videoId);

        void onLikeTweet(MediaBody item);

        void onAuthTwitter();

        void onClickInstagram(String instagramId);

        void repeat();

        void onClickEmbedContent(MediaBody embedContent);
    }

    /**
     * Makes a banner visible on its first successful load and asks the RecyclerView to rebind its
     * row, finding the row through the AdViewHolder stored in the banner's tag.
     */
    private class BannerListener extends DefaultBannerAdListener {
        @Override
        public void onBannerLoaded(MoPubView banner) {
            super.onBannerLoaded(banner);
            // Banners that are already visible are left alone, so reloading a banner that is
            // already shown does not trigger another notify.
            if (banner.getVisibility() != View.VISIBLE) {
                banner.setVisibility(View.VISIBLE);
                AdViewHolder holder = (AdViewHolder) banner.getTag(R.id.lenta_banner_item_holder_tag_key);
                int position = holder.getAdapterPosition();
                // The holder may no longer be tied to an adapter position; in that case no row is
                // notified.
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position);
                }
            }
        }
    }
}
