/*
 * Shows a related-article row with its formatted title, sport and comment count; tapping the row
 * marks the article read and asks the listener to open it.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import unnamed.Article;
import unnamed.ArticleContract;
import unnamed.ArticleFormatter;
import unnamed.BaseViewHolder;
import unnamed.ReadMoreItem;

public class ReadMoreViewHolder extends BaseViewHolder<ReadMoreItem> {
    @Bind(R.id.article_read_more_item_textView)
    public TextView articleReadMoreItemTextView;

    @Bind(R.id.article_date_textView)
    public TextView dateTextView;

    @Bind(R.id.sport_textView)
    public TextView sportTextView;

    @Bind(R.id.article_comment_count_textView)
    public TextView articleCommentCountTextView;
    private final ArticleContract.Listener listener;
    private final ArticleFormatter textFormatter;

    public ReadMoreViewHolder(View itemView, ArticleContract.Listener listener) {
        super(itemView);
        this.listener = listener;
        textFormatter = new ArticleFormatter(itemView.getContext());
        // Hidden once here and never shown by bind, so the date stays hidden for the holder's
        // whole life.
        dateTextView.setVisibility(View.GONE);
    }

    @Override
    public void bind(final ReadMoreItem item) {
        final Article article = item.getArticle();
        articleReadMoreItemTextView.setText(textFormatter.formatTitle(article, 2));
        // A fresh listener on each bind captures the current article, so a recycled row opens the
        // article it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marked read before openArticle, so the listener already sees the read state.
                article.setIsRead(true);
                listener.openArticle(article);
            }
        });
        ArticleFormatter.bindSport(article, sportTextView);
        articleCommentCountTextView.setText(textFormatter.formatCommentCount(article));
    }
}
