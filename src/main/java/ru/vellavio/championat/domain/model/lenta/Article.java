/*
 * Extends a feed item with an author, a source, related feed items and body blocks.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;

public class Article extends LentaItem {
    private final Author author;
    private final Source source;
    private final List<LentaItem> readMores;
    private final List<ArticleBody> body;

    /**
     * super copies every base field and the comment count from lentaItem, while read and
     * bookmarked restart at false; the lists are stored as passed, without copying.
     */
    public Article(LentaItem lentaItem, Author author, Source source, List<LentaItem> readMores, List<ArticleBody> body) {
        super(lentaItem);
        this.author = author;
        this.source = source;
        this.readMores = readMores;
        this.body = body;
    }

    public Author getAuthor() {
        return author;
    }

    public Source getSource() {
        return source;
    }

    public List<LentaItem> getReadMores() {
        return readMores;
    }

    public List<ArticleBody> getBody() {
        return body;
    }
}
