/*
 * A view that is filled with one PhotoArticle.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.lenta.PhotoArticle;

public interface PhotoArticleView extends BaseView {
    void inflateData(PhotoArticle data);
}
