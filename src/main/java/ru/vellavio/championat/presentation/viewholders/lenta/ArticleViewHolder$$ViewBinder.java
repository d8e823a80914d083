/*
 * Adds the article cover image to the base news binder. Both bind and unbind run the parent's work
 * first, then set or clear coverArticle.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class ArticleViewHolder$$ViewBinder<T extends ArticleViewHolder> extends BaseNewsViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binds the shared news fields and click targets; without this call title,
        // sport and the rest would stay null.
        super.bind(finder, target, source);
        target.coverArticle = finder.castView(finder.findRequiredView(source, R.id.background, "field 'coverArticle'"), R.id.background, "field 'coverArticle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.coverArticle = null;
    }
}
