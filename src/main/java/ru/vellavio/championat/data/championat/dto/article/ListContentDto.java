package ru.vellavio.championat.data.championat.dto.article;

/**
 * List block; the app shows no block for it.
 */
public class ListContentDto implements Content {

    @Override
    public String getType() {
        // Literal key; the class keeps no fields, so nothing of the list is read.
        return "list";
    }
}
