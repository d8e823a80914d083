/*
 * Binds the MoPubView R.id.banner_news to BannerViewHolder.moPubView and sets the field to null on
 * unbind.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class BannerViewHolder$$ViewBinder<T extends BannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Throws when the banner row layout lacks R.id.banner_news.
        target.moPubView = finder.castView(finder.findRequiredView(source, R.id.banner_news, "field 'moPubView'"), R.id.banner_news, "field 'moPubView'");
    }

    @Override
    public void unbind(T target) {
        target.moPubView = null;
    }
}
