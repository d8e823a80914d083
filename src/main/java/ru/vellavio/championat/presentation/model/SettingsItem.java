package ru.vellavio.championat.presentation.model;

/**
 * A sample text of the text size screen, a title or a paragraph of an article.
 */
public class SettingsItem {

    private final String text;
    /**
     * True for a title sample, false for a paragraph.
     */
    private final boolean title;

    public SettingsItem(String text, boolean title) {
        this.text = text;
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public boolean isTitle() {
        return title;
    }
}
