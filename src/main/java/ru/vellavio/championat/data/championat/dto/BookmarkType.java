/*
 * Bookmark type strings, also used as keys of the bookmark mapper maps; the annotation is dropped
 * after compiling.
 */
package ru.vellavio.championat.data.championat.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BookmarkType {

    String LENTA = "lenta";

    String MATCH = "match";

}
