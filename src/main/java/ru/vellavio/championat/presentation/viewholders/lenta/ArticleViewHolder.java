/*
 * Article row with a full-width cover image. The constructor computes the cover size from the
 * screen and resolves both title colors once. bindData lets BaseNewsViewHolder fill the shared
 * fields, then loads the cover with Picasso and sets the title text, color and size. bindPayload
 * redoes only the title sizing before passing control to the parent, which also rebinds everything
 * when the payload list is empty.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.vellavio.championat.R;

import unnamed.FlagDrawables;
import unnamed.NewsActionListener;
import unnamed.NewsFormatter;
import unnamed.NewsItem;
import unnamed.ScreenHelper;
import unnamed.TextSizeProvider;

public class ArticleViewHolder extends BaseNewsViewHolder {
    @Bind(R.id.background)
    ImageView coverArticle;

    private final int coverWidth;
    private final int coverHeight;

    private final int unreadTitleColor;
    private final int readTitleColor;

    public ArticleViewHolder(View itemView, NewsFormatter formatter, NewsActionListener bookmarkListener, TextSizeProvider textSizeProvider) {
        super(itemView, formatter, bookmarkListener, textSizeProvider);
        Point coverSize = ScreenHelper.getScreenSize(itemView.getContext());
        // Height is the screen height divided by 2.5 and truncated, e.g. 1920 gives 768; the width
        // is the full screen width.
        coverHeight = (int) (coverSize.y / 2.5);
        coverWidth = coverSize.x;
        readTitleColor = ContextCompat.getColor(itemView.getContext(), R.color.read_news_title_color);
        unreadTitleColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
    }

    @Override
    public void bindData(NewsItem data) {
        super.bindData(data);
        NewsFormatter newsFormatter = new NewsFormatter(getContext());
        // Fixed params use the same width and height sent in the resize link, so the requested
        // image matches the view's size.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(coverWidth, coverHeight);
        coverArticle.setLayoutParams(lp);
        // The same placeholder is shown while loading and when loading fails.
        Picasso.with(itemView.getContext()).load(data.getArticle().getCover().getResizeLink(coverWidth, coverHeight))
                .placeholder(R.drawable.placholder_news).error(R.drawable.placholder_news).into(coverArticle);
        title.setText(data.getArticle().getTitle());
        // onClickLentaItem in the base class sets isRead, so after a tap and a rebind the title
        // switches to the read color.
        title.setTextColor(data.getArticle().isRead() ? readTitleColor : unreadTitleColor);
        sport.setText(NewsFormatter.formatSport(data.getArticle(), getContext()));

        final float dp12 = getContext().getResources().getDimension(R.dimen.sp13);
        // The title size is the sp13 dimension passed through pxToSp, plus twice the distance of
        // the user's text size from 2. If pxToSp yields 13, a setting of 3 gives 15 and a setting
        // of 1 gives 11.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, FlagDrawables.pxToSp(getContext(), dp12) + (textSizeProvider.getTextSize() - 2)*2);
    }

    @Override
    public void bindPayload(NewsItem data, List<Object> payloads) {
        // Uses the same formula as bindData, so a text-size payload resizes the title without a
        // full rebind.
        final float dp12 = getContext().getResources().getDimension(R.dimen.sp13);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, FlagDrawables.pxToSp(getContext(), dp12) + (textSizeProvider.getTextSize() - 2)*2);
        // Called last: with an empty payload list the parent calls bindData, which dispatches to
        // this class's override and rebinds the whole row.
        super.bindPayload(data, payloads);
    }
}
