/*
 * Binds ArticleFragment's list, comments button and toolbar fields from an inflated layout, and
 * clears them again. bind and unbind only delegate to bindViews and unbindViews. Each view is
 * looked up by resource id as a required view, cast to the field's type and assigned. Unbinding
 * sets the same three fields back to null.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    public void unbind(T target) {
        unbindViews(target);
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the field in the error ButterKnife raises when the id is
        // missing from the layout or the view has the wrong type.
        target.articlesList = finder.castView(finder.findRequiredView(source, R.id.articleList, "field 'articlesList'"), R.id.articleList, "field 'articlesList'");
        target.commentsButton = finder.castView(finder.findRequiredView(source, R.id.commentsButton, "field 'commentsButton'"), R.id.commentsButton, "field 'commentsButton'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    public void unbindViews(T target) {
        target.articlesList = null;
        target.commentsButton = null;
        target.toolbar = null;
    }
}
