/*
 * Attaches the CommentLayout found under R.id.comment to the holder's commentLayout field on bind,
 * and sets that field back to null on unbind.
 */
package ru.vellavio.championat.presentation.viewholders.comment;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing, so every comment row layout must contain
        // R.id.comment.
        target.commentLayout = finder.castView(finder.findRequiredView(source, R.id.comment, "field 'commentLayout'"), R.id.comment, "field 'commentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.commentLayout = null;
    }
}
