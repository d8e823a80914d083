package ru.vellavio.championat.domain.model.sport;

import java.io.Serializable;

/**
 * A kind (section) of a sport, such as a league. Two kinds are equal when their labels match; the
 * label is what the stream's section filter takes.
 */
public class SportKind implements Serializable {

    private final String label;
    private final String title;

    public SportKind(String label, String title) {
        this.label = label;
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return label.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SportKind && ((SportKind) o).label.equals(label);
    }
}
