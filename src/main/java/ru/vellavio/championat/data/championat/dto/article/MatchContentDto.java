package ru.vellavio.championat.data.championat.dto.article;

/**
 * Match block; the app shows no block for it.
 */
public class MatchContentDto implements Content {

    @Override
    public String getType() {
        // Literal key; with no fields, nothing of the match is kept.
        return "match";
    }
}
