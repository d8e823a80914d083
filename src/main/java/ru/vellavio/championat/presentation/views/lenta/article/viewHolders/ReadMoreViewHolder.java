/*
 * Shows one linked feed item under an article: its text, sport label and comment count. Tapping
 * the row opens the item through ArticleContentAdapter.CallBack. The date view is hidden once at
 * construction, and a LentaItemHelper built from the row's Context supplies the item and
 * comment-count texts.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.presentation.model.articlecontent.ReadMoreViewModel;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleContentAdapter;

public class ReadMoreViewHolder extends BaseViewHolder<ReadMoreViewModel> {

    @Bind(R.id.article_read_more_item)
    public TextView articleReadMoreItemTextView;
    @Bind(R.id.item_date)
    public TextView dateTextView;

    @Bind(R.id.item_sport)
    public TextView sportTextView;
    @Bind(R.id.item_comment_count)
    public TextView articleCommentCountTextView;
    private final ArticleContentAdapter.CallBack callBack;
    private final LentaItemHelper lentaItemHelper;

    public ReadMoreViewHolder(View itemView, ArticleContentAdapter.CallBack callBack) {
        super(itemView);
        this.callBack = callBack;
        // One helper per holder, built from the item view's Context; the sport label instead uses
        // the static resolveSportTextView call in bind.
        lentaItemHelper = new LentaItemHelper(itemView.getContext());
        // Set once here; bind never touches the date view, so it stays hidden through every
        // recycle.
        dateTextView.setVisibility(View.GONE);
    }

    @Override
    public void bind(final ReadMoreViewModel model) {
        final LentaItem lentaItem = model.getLentaItem();

        articleReadMoreItemTextView.setText(lentaItemHelper.resolveItemText(lentaItem));

        // A new listener is set on every bind and captures this bind's lentaItem, so a recycled
        // row opens the item it currently shows, not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // помечаем прочитанным до того как перейдем в статью
                lentaItem.setIsRead(true);
                callBack.onClickLentaItem(lentaItem);
            }
        });
        LentaItemHelper.resolveSportTextView(lentaItem, sportTextView);
        articleCommentCountTextView.setText(lentaItemHelper.resolveCommentsCountText(lentaItem));
    }
}
