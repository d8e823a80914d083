/*
 * Integer codes, 1 through 13, returned by getType of the article content view models. With SOURCE
 * retention the annotation is discarded after compilation, and only the constants remain usable.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArticleContentViewType {

    int HEADER_ARTICLE = 1;
    int HEADER_NEWS = 2;
    int HEADER_READ_MORE = 3;
    int TEXT = 4;
    int QUOTE = 5;
    int PHOTO = 6;
    int READ_MORE = 7;
    int TWITTER = 8;
    int SOURCE = 9;
    int VIDEO = 10;
    int INSTAGRAM = 11;
    int AD = 12;
    int ERROR = 13;
}
