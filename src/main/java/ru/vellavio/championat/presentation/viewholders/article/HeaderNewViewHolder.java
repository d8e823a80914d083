/*
 * Fills a compact article header with title, date, sport label and comment count, without a cover,
 * authors or lead text. bind formats each field from the item and then applies the text scale. The
 * payload overload rebinds fully on an empty list and otherwise only rescales the title.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ru.vellavio.championat.R;

import unnamed.ArticleInfo;
import unnamed.ArticleInfoFormatter;
import unnamed.ArticleHeaderItem;
import unnamed.ArticleSource;
import unnamed.BaseViewHolder;
import unnamed.DateFormatter;
import unnamed.FlagDrawables;
import unnamed.TextSizeProvider;

public class HeaderNewViewHolder extends BaseViewHolder<ArticleHeaderItem> {

    @Bind(R.id.article_title)
    TextView titleTextView;
    @Bind(R.id.article_date)
    TextView dateTextView;
    @Bind(R.id.article_sport)
    TextView sportTextView;
    @Bind(R.id.comment_count_txt)
    TextView commentCountTextView;

    private final TextSizeProvider listener;

    public HeaderNewViewHolder(View itemView, TextSizeProvider listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ArticleHeaderItem item) {

        Context context = getContext();

        ArticleInfoFormatter formatter = new ArticleInfoFormatter(context);

        titleTextView.setText(item.getTitle());

        dateTextView.setText(DateFormatter.format(context, item.getDate()));

        ArticleInfoFormatter.applyStyle(item.getCategory(), sportTextView);

        // ArticleInfo here only carries the source id and the comment count for the formatter.
        ArticleInfo articleInfo = buildCommentsInfo(item);
        sportTextView.setText(ArticleInfoFormatter.formatSport(articleInfo, context));
        commentCountTextView.setText(formatter.formatComments(articleInfo));

        updateTextSize();
    }

    private ArticleInfo buildCommentsInfo(ArticleHeaderItem item) {
        final ArticleSource source = new ArticleSource(item.getSourceId());
        final ArticleInfo articleInfo = new ArticleInfo(source);

        articleInfo.setCommentsCount(item.getCommentsCount());
        return articleInfo;
    }

    /**
     * Any non-empty payload is taken as a text size change, so only the title size is refreshed.
     */
    @Override
    public void bind(ArticleHeaderItem item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updateTextSize();
        }
    }

    /**
     * Only the title is rescaled: its dimension goes through getScaledSize and then gets 2sp per
     * text scale step above 2, so scale 3 adds 2sp and scale 0 removes 4sp.
     */
    private void updateTextSize() {
        float titleTextSize = getContext().getResources().getDimension(R.dimen.article_title_size);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FlagDrawables.getScaledSize(getContext(), titleTextSize) + 2 * (listener.getTextScale() - 2));
    }

}
