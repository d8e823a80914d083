package ru.vellavio.championat.data.championat.dto.article;

/**
 * Related link block; the app shows no block for it.
 */
public class LinkContentDto implements Content {

    @Override
    public String getType() {
        // Literal key, not an ArticleContentType constant; the block carries no fields.
        return "related_link";
    }
}
