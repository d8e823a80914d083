/*
 * Connects EmbedFragment's contentWebView field to the R.id.content view when ButterKnife binds
 * the fragment, and clears it again on unbind; if the layout lacks that id, the lookup fails with
 * the quoted field name in its message.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class EmbedFragment$$ViewBinder<T extends EmbedFragment>
    implements ButterKnife.ViewBinder<T>
{

    public EmbedFragment$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        View view = (View)finder.findRequiredView(obj, R.id.content, "field 'contentWebView'");
        t.contentWebView = (WebView)finder.castView(view, R.id.content, "field 'contentWebView'");
    }

    @Override
    public void unbind(T t)
    {
        // Drops the reference so the fragment stops holding the WebView once its view is released.
        t.contentWebView = null;
    }
}
