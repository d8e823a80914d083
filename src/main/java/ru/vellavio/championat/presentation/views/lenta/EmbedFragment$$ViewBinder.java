/*
 * Binds EmbedFragment's single WebView field from the inflated layout by its resource id, and sets
 * it back to null on unbind. bind and unbind only delegate to bindViews and unbindViews.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class EmbedFragment$$ViewBinder<T extends EmbedFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    public void unbind(T target) {
        unbindViews(target);
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        target.contentWebView = finder.castView(finder.findRequiredView(source, R.id.contentWebView, "field 'contentWebView'"), R.id.contentWebView, "field 'contentWebView'");
    }

    public void unbindViews(T target) {
        // After this runs, contentWebView is null, so the fragment must not touch it once its view
        // is torn down.
        target.contentWebView = null;
    }
}
