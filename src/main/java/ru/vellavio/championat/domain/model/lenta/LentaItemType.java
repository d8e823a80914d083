/*
 * The three kinds of feed entry: article, news and photo.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.io.Serializable;

public enum LentaItemType implements Serializable{
    ARTICLE, NEWS, PHOTO;
}
