/*
 * Kinds of mark a feed entry can carry: exclusive, photo or video.
 */
package ru.vellavio.championat.domain.model.lenta;

public enum LentaItemMark {
	EXCLUSIVE,
	PHOTO,
	VIDEO
}
