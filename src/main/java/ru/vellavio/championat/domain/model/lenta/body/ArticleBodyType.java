/*
 * Integer codes naming each kind of article body block, grouped under an annotation kept only in
 * source, so it marks int values for readers and tools without any runtime check.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArticleBodyType {

    int TEXT = 1;

    int QUOTE = 2;

    int FACEBOOK = 4;

    /**
     * Declared after FACEBOOK but holds the lower code; the codes follow neither declaration order
     * nor a gapless range, and no constant here uses 7.
     */
    int TWITTER = 3;

    int INSTAGRAM = 5;

    int VKONTAKTE = 6;

    int CHAMPIONAT_VIDEO = 8;

    int RUTUBE = 9;

    int YOUTUBE = 10;

    int SOUNDCLOUD = 11;

    int DAILYMOTION = 12;

    int TWITCH = 13;

    int TV1 = 14;

    int KHL = 15;

    int NHL = 16;

    int AZUBU = 17;

    int PHOTO = 18;
}
