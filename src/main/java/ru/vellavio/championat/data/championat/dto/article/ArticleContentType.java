/*
 * Source-only annotation whose String constants name each kind of article body element. The
 * getType methods of the content classes return these values, and UNKNOWN is the fallback kind.
 */
package ru.vellavio.championat.data.championat.dto.article;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content types of an article body.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ArticleContentType {
    String TEXT = "text";
    String VKONTAKTE = "vk";
    String RUTUBE = "rutube";
    String TWITTER = "twitter";
    String YOUTUBE = "youtube";
    String DAILYMOTION = "dailymotion";
    String TWITCH = "twitch";
    String SOUNDCLOUD = "soundcloud";
    String TV1 = "1tv";
    String INSTAGRAM = "instagram";
    /**
     * The constant is named CHAMPIONAT_VIDEO, but its value is just "video".
     */
    String CHAMPIONAT_VIDEO = "video";
    String KHL = "khl";
    String FACEBOOK = "facebook";
    String QUOTE = "quote";
    String NHL = "nhl";
    String AZUBU = "azubu";
    String PHOTO = "photo";
    /**
     * Returned by UnknownContentDto.
     */
    String UNKNOWN = "unknown";

}
