/*
 * Turns an Article into a flat list of view models and shows them in a RecyclerView, with one view
 * holder kind per model type. setArticle rebuilds the list in this order: header, body blocks with
 * banner ads interleaved for articles, a single trailing ad for news, the source, then read-more
 * links. getItemViewType reads each model's type, and onCreateViewHolder maps that type to a
 * holder that receives either the CallBack or the cursor positioning provider. Banner views go
 * into a shared list so destroyBanners can release them, and a listener refreshes an ad row once
 * its banner loads.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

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
import ru.vellavio.championat.presentation.model.articlecontent.AdViewModel;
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
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.utils.AdHelper;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.AdViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.BaseViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.HeaderArticleViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.HeaderNewViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.HeaderReadMoreViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.InstagramViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.PhotoViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.QuoteViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.ReadMoreViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.SourceViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.TextViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.TwitterViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.VideoViewHolder;

public class ArticleContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Key passed to the news ad helper; every setArticle call on a news item asks it with an
     * incremented attempt under this key.
     */
    private static final AdHelper.Key NEWS_BANNER_KEY = new AdHelper.Key("News", AdHelper.AdType.BANNER, null);
    /**
     * Decides which body positions get an in-article banner; it is static, so one helper serves
     * every adapter instance.
     */
    private static final AdHelper ARTICLE_AD_HELPER = new AdHelper(new AdHelper.PeriodicAdShowStrategy(2, 2));
    /**
     * Decides, on each setArticle call for a news item, whether the trailing banner is added; it
     * is also shared across adapter instances.
     */
    private static final AdHelper NEWS_AD_HELPER = new AdHelper(new AdHelper.PeriodicAdShowStrategy(0, 4));

    /**
     * Rendered rows in display order; setArticle replaces the whole list.
     */
    private List<BaseViewModel> items = new ArrayList<>();
    private CallBack callBack;
    /**
     * When true, setArticle leaves out the read-more header and links.
     */
    private boolean disableReadMoreBlock;
    /**
     * Read only when holders are created, so holders that already exist keep the provider they
     * were given.
     */
    private CursorPositioningProvider cursorPositioningProvider;
    /**
     * One listener shared by every AdViewHolder this adapter creates.
     */
    private final MoPubView.BannerAdListener bannerAdListener = new BannerListener();
    /**
     * Handed to each AdViewHolder; holds the banners that destroyBanners releases.
     */
    private final ArrayList<MoPubView> banners = Lists.newArrayList();

    /**
     * Receives user actions; the adapter hands it only to the read-more, Twitter, video and
     * Instagram holders.
     */
    public interface CallBack {
        void onClickEmbedContent(MediaBody embedBody);

        void onClickLentaItem(LentaItem lentaItem);

        void onAuthTwitter();

        void onLikeTweet(MediaBody tweetMediaBody);

        void onClickYouTube(String mediumUrl);

        void onClickInstagram(String mediumUrl);
    }

    /**
     * disableReadMoreBlock stays fixed for the adapter's life, and the list stays empty until
     * setArticle is called.
     */
    public ArticleContentAdapter(CallBack callBack, boolean disableReadMoreBlock) {
        this.callBack = callBack;
        this.disableReadMoreBlock = disableReadMoreBlock;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new HeaderArticleViewHolder(inflater.inflate(R.layout.item_article_content_header, parent, false));
                break;
            case 2:
                holder = new HeaderNewViewHolder(inflater.inflate(R.layout.item_new_content_header, parent, false));
                break;
            case 3:
                holder = new HeaderReadMoreViewHolder(inflater.inflate(R.layout.item_article_content_header_read_more, parent, false));
                break;
            case 4:
                holder = new TextViewHolder(inflater.inflate(R.layout.item_article_content_text, parent, false), cursorPositioningProvider);
                break;
            case 5:
                holder = new QuoteViewHolder(inflater.inflate(R.layout.item_article_content_quote, parent, false), cursorPositioningProvider);
                break;
            case 6:
                holder = new PhotoViewHolder(inflater.inflate(R.layout.item_article_content_photo, parent, false));
                break;
            case 7:
                holder = new ReadMoreViewHolder(inflater.inflate(R.layout.item_article_content_read_more, parent, false), callBack);
                break;
            case 8:
                holder = new TwitterViewHolder(inflater.inflate(R.layout.item_article_content_twitter, parent, false), callBack);
                break;
            case 9:
                holder = new SourceViewHolder(inflater.inflate(R.layout.item_article_content_source, parent, false), cursorPositioningProvider);
                break;
            case 10:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_article_content_video, parent, false), callBack);
                break;
            case 11:
                holder = new InstagramViewHolder(inflater.inflate(R.layout.item_article_content_instagram, parent, false), callBack);
                break;
            case 12:
                // The banner row casts its inflated root to ViewGroup and receives the shared
                // listener and banner list.
                holder = new AdViewHolder((ViewGroup) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_lenta_banner, parent, false), bannerAdListener, banners);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder was created for this model's type, so each holder receives the kind of model
        // it was built for.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of the list returns -1 instead of throwing.
        return items.size() > position ? items.get(position).getType() : -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds the list from scratch and refreshes the whole view once at the end. Example: for an
     * ARTICLE whose body is text, then a block of an unlisted type, then a quote, the unlisted
     * block yields no row. The text therefore gets bodyPosition 1 and the quote gets 2, and the ad
     * helper is asked about 1 and then 2, with an ad placed before whichever block it approves.
     */
    @SuppressLint("SwitchIntDef")
    public void setArticle(Article article) {
        items.clear();
        items.add(new HeaderViewModel(article));

        // One AdViewModel is created per article, and that same instance is added at every chosen
        // ad spot; its item type decides which ad rule applies.
        AdViewModel adViewModel = new AdViewModel(article.getType());
        // Counts only body blocks that produced a view model, starting at 1 for the first, so
        // skipped blocks do not shift ad positions.
        int bodyPosition = 0;
        for (ArticleBody articleBody : article.getBody()) {
            BaseViewModel viewModel = null;
            // Body type numbers map to view models: 1 is text, 2 quote, 3 tweet, 5 Instagram, 18
            // photo, and 8, 10, 15 and 16 are all video; any other type yields no row.
            switch (articleBody.getType()) {
                case 1:
                    viewModel = new TextViewModel((TextBody) articleBody, true);
                    break;
                case 2:
                    viewModel = new QuoteViewModel((QuoteBody) articleBody, true);
                    break;
                case 3:
                    MediaBody tweetBody = ((MediaBody) articleBody);
                    // Tweet, video and Instagram blocks without embed data produce no row and do
                    // not count toward bodyPosition.
                    if (tweetBody.getEmbed() != null) {
                        viewModel = new TwitterViewModel(((MediaBody) articleBody));
                    }
                    break;
                case 8:
                case 10:
                case 15:
                case 16:
                    MediaBody mediaBody = ((MediaBody) articleBody);
                    if (mediaBody.getEmbed() != null) {
                        viewModel = new VideoViewModel(((MediaBody) articleBody));
                    }
                    break;
                case 5:
                    MediaBody instgaramBody = ((MediaBody) articleBody);
                    if (instgaramBody.getEmbed() != null) {
                        viewModel = new InstagramViewModel(((MediaBody) articleBody));
                    }
                    break;
                case 18:
                    viewModel = new PhotoViewModel((PhotoBody) articleBody);
                    break;
            }

            if (viewModel != null) {
                bodyPosition++;
                // An approved ad goes in before the block at that position, so it sits between the
                // earlier blocks and this one.
                if (adViewModel.getLentaItemType().equals(LentaItemType.ARTICLE)
                        && ARTICLE_AD_HELPER.shouldShowForPosition(bodyPosition)) {
                    items.add(adViewModel);
                }
                items.add(viewModel);
            }

        }

        // News gets at most one ad, placed after the whole body, decided by the news helper under
        // its key.
        if (adViewModel.getLentaItemType().equals(LentaItemType.NEWS)
                && NEWS_AD_HELPER.shouldShowForIncrementedAttempt(NEWS_BANNER_KEY)) {
            items.add(adViewModel);
        }

        if (article.getSource() != null) {
            items.add(new SourceViewModel(article.getSource(), true));
        }

        // The read-more section needs the flag unset and a non-empty list; its header row comes
        // before one row per linked item.
        if (!disableReadMoreBlock && article.getReadMores() != null && article.getReadMores().size() > 0) {
            items.add(new HeaderReadMoreViewModel());
            for (LentaItem lentaItem : article.getReadMores()) {
                items.add(new ReadMoreViewModel(lentaItem));
            }
        }

        // Uses one full refresh, since the list can change in both length and order.
        notifyDataSetChanged();
    }

    /**
     * Destroys every banner in the shared list, then empties the list so a second call does
     * nothing.
     */
    public void destroyBanners() {
        for (MoPubView banner : banners) {
            banner.destroy();
        }
        banners.clear();
    }

    /**
     * Takes effect only for holders created after this call, because text, quote and source
     * holders receive the provider in their constructors.
     */
    public void setCursorPositioningProvider(CursorPositioningProvider cursorPositioningProvider) {
        this.cursorPositioningProvider = cursorPositioningProvider;
    }

    /**
     * Shows a banner row once its ad loads and asks the list to rebind that row.
     */
    private class BannerListener extends DefaultBannerAdListener {
        @Override
        public void onBannerLoaded(MoPubView banner) {
            super.onBannerLoaded(banner);
            // Acts only while the banner is hidden, so a later load on an already visible banner
            // causes no extra rebind.
            if (banner.getVisibility() != View.VISIBLE) {
                banner.setVisibility(View.VISIBLE);
                // The holder is read from the banner's tag under this key, so the banner must be
                // tagged with its AdViewHolder before it loads.
                AdViewHolder holder = (AdViewHolder) banner.getTag(R.id.lenta_banner_item_holder_tag_key);
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an adapter row, so there is
                // nothing to refresh.
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position);
                }
            }
        }
    }
}
