/*
 * Carries the oEmbed fields Gson reads, with thumbnail_url and author_name mapped through
 * SerializedName; it implements BaseEmbed rather than Content and declares no getType.
 */
package ru.vellavio.championat.data.championat.dto.article;

import com.google.gson.annotations.SerializedName;

/**
 * An oEmbed answer (YouTube, Instagram).
 */
public class OembedDto implements BaseEmbed {

    private String url;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    private String title;
    @SerializedName("author_name")
    private String authorName;
    /**
     * Embeddable markup from the provider; like the other fields, Gson leaves it null when the
     * answer lacks it.
     */
    private String html;

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getHtml() {
        return html;
    }
}
