/*
 * Wraps an image link and builds resize links by prefixing a fixed resizer address.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.io.Serializable;

public class ExternalImage implements Serializable {

    private static final String RESIZER = "http://t.sports.example/s/";
    public static final ExternalImage EMPTY = new ExternalImage();

    private final String link;

    public ExternalImage() {
        this.link = "";
    }

    public ExternalImage(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    /**
     * For width 300, height 200 and link "a.jpg", the result is RESIZER followed by
     * "300x200/a.jpg".
     */
    public String getResizeLink(int width, int height) {
        return RESIZER + width + "x" + height + "/" + link;
    }
}
