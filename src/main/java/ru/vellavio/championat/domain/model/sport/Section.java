/*
 * Value object for a section whose equality and hash use only the label, so two sections with the
 * same label and different titles count as equal; getId returns that label.
 */
package ru.vellavio.championat.domain.model.sport;

import java.io.Serializable;

public class Section implements Serializable {

    private final String label;
    private final String title;

    public Section(String label, String title) {
        this.label = label;
        this.title = title;
    }

    public String getId() {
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
        return o instanceof Section && ((Section) o).label.equals(label);
    }
}
