/*
 * Exposes an Article's header fields (title, author, date, cover, head and sport) through getters.
 * It also picks between two header view types depending on whether the article's type is ARTICLE.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.Author;
import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class HeaderViewModel implements BaseViewModel {

    private final Article article;

    public HeaderViewModel(Article article) {
        this.article = article;
        // A null article is rejected here, so every getter can dereference it without checks.
        if (article == null) {
            throw new IllegalArgumentException("Article must not be null");
        }
    }

    @Override
    public int getType() {
        return isArticle() ? ArticleContentViewType.HEADER_ARTICLE : ArticleContentViewType.HEADER_NEWS;
    }

    public String getTitle() {
        return article.getTitle();
    }

    public Author getAuthor() {
        return article.getAuthor();
    }

    public long getDate() {
        return article.getDate();
    }

    public boolean isArticle() {
        // Comparing from the constant's side means a null item type yields false, so getType falls
        // back to HEADER_NEWS instead of throwing.
        return LentaItemType.ARTICLE.equals(article.getType());
    }

    public Sport getSport() {
        // Goes through getSportModel, so an article whose sport model is null makes this call
        // throw NullPointerException.
        return article.getSportModel().getSport();
    }

    public ExternalImage getCover() {
        return article.getCover();
    }

    public String getHead() {
        return article.getHead();
    }

    public Article getArticle() {
        return article;
    }
}
