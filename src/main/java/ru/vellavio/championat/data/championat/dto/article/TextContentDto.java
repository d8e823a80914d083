package ru.vellavio.championat.data.championat.dto.article;

/**
 * Text block; the text is HTML.
 */
public class TextContentDto implements Content {

    /**
     * Holds HTML; show it through an HTML renderer, not as plain text.
     */
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String getType() {
        return ArticleContentType.TEXT;
    }
}
