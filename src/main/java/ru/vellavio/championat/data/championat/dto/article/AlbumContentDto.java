package ru.vellavio.championat.data.championat.dto.article;

/**
 * Album block; the app shows no block for it.
 */
public class AlbumContentDto implements Content {

    @Override
    public String getType() {
        // Plain literal, unlike the ArticleContentType constants that rendered blocks return.
        return "album";
    }
}
