/*
 * Callbacks a presenter uses to show an article, mark its bookmark state or show an error state.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.lenta.Article;

public interface ArticleView extends BaseView {
    void inflateArticle(Article data);

    void setBookmarked(boolean isBookmark);

    void showErrorState();
}
