package ru.vellavio.championat.domain.model.sport;

/**
 * A kind (section) of a sport, such as a league, under the name the main program gives it. Two
 * kinds are equal when their labels match; the label is what the stream's section filter takes.
 */
public class SportKind extends Section {

    public SportKind(String label, String title) {
        super(label, title);
    }

    /**
     * The label is kept as the Section id, so any comparison by id compares labels.
     */
    public String getLabel() {
        return getId();
    }
}
