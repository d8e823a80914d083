package ru.vellavio.championat.domain.model.lenta.body;

/**
 * The site's own video inside an article; its URL is also its id.
 */
public class ChampionatVideoBody extends MediaBody {

    private final String thumbnail;
    private final String title;

    public ChampionatVideoBody(String url, String thumbnail, String title) {
        // The url is stored as the id, so getUrl and getId always return the same value.
        super(url, ArticleBodyType.CHAMPIONAT_VIDEO);
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public String getUrl() {
        return getId();
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }
}
