/*
 * Abstract base for news rows. bindData stores the item's Article and fills sport, mark, time,
 * comment count and the bookmark icon. The two click handlers then act on that stored article,
 * marking it read or flipping its bookmark flag before notifying NewsActionListener. bindPayload
 * resizes the four small text views to the user's text size and falls back to a full bindData when
 * no payloads are given.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import ru.vellavio.championat.R;

import unnamed.Article;
import unnamed.BaseViewHolder;
import unnamed.DateFormatter;
import unnamed.FlagDrawables;
import unnamed.NewsActionListener;
import unnamed.NewsFormatter;
import unnamed.NewsItem;
import unnamed.TextSizeProvider;

public abstract class BaseNewsViewHolder extends BaseViewHolder<NewsItem> {

    private final NewsFormatter formatter;
    private final NewsActionListener bookmarkListener;

    protected final TextSizeProvider textSizeProvider;

    /**
     * Set by bindData and null before the first bind, which both click handlers check.
     */
    Article article;

    @Bind(R.id.bookmarked)
    ImageButton bookmarked;

    @Bind(R.id.mark)
    TextView mark;

    @Bind(R.id.title)
    protected TextView title;

    @Bind(R.id.sport)
    protected TextView sport;

    @Bind(R.id.time)
    TextView time;

    @Bind(R.id.commentos_count)
    TextView commentCount;

    @SuppressWarnings("unused")
    @OnClick(R.id.lenta_item)
    void onClickLentaItem() {
        // Clicks that come before any bind are ignored.
        if (article != null) {
            // The flag is changed on the shared Article before the listener runs, so a later
            // rebind shows the row as read.
            article.setIsRead(true);
            bookmarkListener.onArticleClick(article);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bookmarked)
    void onClickBookmarked() {
        if (article != null) {
            article.setBookmarked(!article.isBookmarked());
            // The icon follows the new flag at once without waiting for a rebind; the listener
            // then receives the changed article.
            bookmarked.setImageResource(article.isBookmarked() ? R.drawable.ic_feed_news_bookmarked :
                    R.drawable.ic_feed_news_bookmark);
            bookmarkListener.onBookmarkClick(article);
        }
    }

    public BaseNewsViewHolder(View itemView, NewsFormatter formatter, NewsActionListener bookmarkListener, TextSizeProvider textSizeProvider) {
        super(itemView);
        this.formatter = formatter;
        this.bookmarkListener = bookmarkListener;
        this.textSizeProvider = textSizeProvider;
    }

    @Override
    public void bindData(final NewsItem data) {
        article = data.getArticle();

        NewsFormatter.bindSport(article, sport, data.getSportMode());
        // bindMark receives the current text size setting along with the view it fills.
        NewsFormatter.bindMark(article, textSizeProvider.getTextSize(), mark);

        time.setText(DateFormatter.formatTime(itemView.getContext(), article.getDate()));

        commentCount.setText(formatter.formatCommentCount(article));
        // Setting the icon on every bind keeps a recycled holder from showing the previous row's
        // bookmark state.
        bookmarked.setImageResource(article.isBookmarked() ? R.drawable.ic_feed_news_bookmarked : R.drawable.ic_feed_news_bookmark);
    }

    @Override
    public void bindPayload(NewsItem data, List<Object> payloads) {
        // Sizes are in sp: the sp12 dimension passed through pxToSp, less 2 when the text size
        // setting is below 2. If pxToSp yields 12, a setting of 1 gives 10 and settings of 2 or
        // more give 12.
        final float dp12 = getContext().getResources().getDimension(R.dimen.sp12);
        float textSize = FlagDrawables.pxToSp(getContext(), dp12);
        if (textSizeProvider.getTextSize() < 2) textSize = FlagDrawables.pxToSp(getContext(), dp12) - 2;
        sport.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        commentCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // A non-empty payload list means only sizes changed and the current content stays; an
        // empty one triggers a full rebind.
        if (payloads.isEmpty()) bindData(data);
    }
}
