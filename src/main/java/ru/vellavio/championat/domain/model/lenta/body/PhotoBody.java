/*
 * Immutable photo block of an article body, reporting the PHOTO type.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import ru.vellavio.championat.domain.model.lenta.ExternalImage;

/**
 * A photo inside an article.
 */
public class PhotoBody implements ArticleBody {

    private final ExternalImage image;
    private final String title;
    private final String author;

    public PhotoBody(String url, String title, String author) {
        // The raw URL is wrapped once, at construction, into an ExternalImage.
        this.image = new ExternalImage(url);
        this.title = title;
        this.author = author;
    }

    public ExternalImage getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public int getType() {
        // The fixed type lets code that handles ArticleBody tell a photo apart from other blocks.
        return ArticleBodyType.PHOTO;
    }
}
