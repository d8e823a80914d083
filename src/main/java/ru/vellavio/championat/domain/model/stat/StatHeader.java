package ru.vellavio.championat.domain.model.stat;

/**
 * One tab of the players' statistics: its type (the path segment of the players' stat request)
 * and its title.
 */
public class StatHeader {

    private final String type;
    private final String title;

    public StatHeader(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
