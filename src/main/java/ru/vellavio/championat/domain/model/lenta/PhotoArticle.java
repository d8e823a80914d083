/*
 * Extends a feed item with a photo list, an author name as plain text and a description.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.util.List;

public class PhotoArticle extends LentaItem {

    private final List<Photo> photos;
    private final String author;
    private final String description;

    /**
     * Base fields and the comment count come from lentaItem through the copy constructor; the
     * photo list is kept as passed.
     */
    public PhotoArticle(LentaItem lentaItem, List<Photo> photos, String author, String description) {
        super(lentaItem);
        this.photos = photos;
        this.author = author;
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public String getDescription() {
        return description;
    }
}
