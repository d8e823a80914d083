package ru.vellavio.championat.data.championat.dto.article;

/**
 * The site's own video: an embed URL or, failing that, the video page's URL relative to the site.
 */
public class ChampionatVideoContentDto implements Content {

    /**
     * Checked first; url serves only when this is absent.
     */
    private String embed;
    /**
     * Relative, so it needs the site's base before it can be opened.
     */
    private String url;
    private String preview;
    private String title;

    public String getEmbed() {
        return embed;
    }

    public String getUrl() {
        return url;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return ArticleContentType.CHAMPIONAT_VIDEO;
    }
}
