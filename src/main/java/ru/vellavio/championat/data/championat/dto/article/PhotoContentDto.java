/*
 * Photo content element whose type is always PHOTO. Its url, title and author are kept in a
 * private Image and reached through getters and setters that forward to it.
 */
package ru.vellavio.championat.data.championat.dto.article;

import ru.vellavio.championat.data.championat.dto.Image;

public class PhotoContentDto extends BaseWithIdContent {

    /**
     * Assigned only in the constructor, so every getter and setter works on the same Image and
     * never on null.
     */
    private Image photo;

    public PhotoContentDto() {
        photo = new Image();
    }

    public String getUrl() {
        return photo.url;
    }

    public void setUrl(String url) {
        photo.url = url;
    }

    public String getTitle() {
        return photo.title;
    }

    public void setTitle(String title) {
        photo.title = title;
    }

    public String getAuthor() {
        return photo.author;
    }

    public void setAuthor(String author) {
        photo.author = author;
    }

    @Override
    public String getType() {
        return ArticleContentType.PHOTO;
    }
}
