package ru.vellavio.championat.domain.model.lenta.body;

/**
 * A paragraph of an article; the text is HTML.
 */
public class TextBody implements ArticleBody {

    private final String text;

    /**
     * Stored as given; nothing here checks or escapes the HTML.
     */
    public TextBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getType() {
        return ArticleBodyType.TEXT;
    }
}
