package ru.vellavio.championat.domain.model.lenta;

import java.io.Serializable;

/**
 * Where an article's material comes from: a title and a link.
 */
public class Source implements Serializable {

    private final String title;
    private final String url;

    /**
     * Neither value is checked, so either may be null.
     */
    public Source(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
