/*
 * Extends the base news binder so that it also binds coverArticle to item_lenta_article_cover.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class ArticleViewHolder$$ViewBinder<T extends ArticleViewHolder> extends BaseNewsViewHolder$$ViewBinder<T>
{

    public ArticleViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // The superclass binding runs first, so the shared news fields and their click listeners
        // are set before the cover field.
        super.bind(finder, t, obj);
        View view = (View)finder.findRequiredView(obj, R.id.item_lenta_article_cover, "field 'coverArticle'");
        t.coverArticle = (ImageView)finder.castView(view, R.id.item_lenta_article_cover, "field 'coverArticle'");
    }

    @Override
    public void unbind(T t)
    {
        // Clears the base fields as well, so a single unbind releases every view reference.
        super.unbind(t);
        t.coverArticle = null;
    }
}
