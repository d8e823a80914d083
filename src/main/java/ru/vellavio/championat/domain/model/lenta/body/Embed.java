/*
 * Serializable holder for one embedded item: its link, preview image, title, author name and
 * markup, all fixed at construction.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import java.io.Serializable;

public class Embed implements Serializable {
    private final String url;
    private final String imageUrl;
    private final String authorName;
    private final String title;
    private final String html;

    /**
     * Takes title before authorName, the reverse of the field order, so callers must pass them in
     * this parameter order.
     */
    public Embed(String url, String imageUrl, String title, String authorName, String html) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.authorName = authorName;
        this.title = title;
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    public String getAuthorName() {
        return authorName;
    }
}
