/*
 * Tournament categories, used as map keys when tournaments are grouped.
 */
package ru.vellavio.championat.domain.model.tour;

public enum TourType {
    NATIONAL_ClUB, INTERNATIONAL_CLUB, INTERNATIONAL_TEAM, POPULAR
}
