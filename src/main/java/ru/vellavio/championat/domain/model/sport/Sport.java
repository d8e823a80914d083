/*
 * Sport categories, each keyed by a string name. getByName maps a name back to its constant and
 * toString returns that name, so the two round-trip.
 */
package ru.vellavio.championat.domain.model.sport;

import com.google.common.base.Strings;

public enum Sport {
    BASKETBALL("basketball"),
    VOLLEYBALL("volleyball"),
    FOOTBALL("football"),
    HOCKEY("hockey"),
    TENNIS("tennis"),
    AUTO("auto"),
    OTHER("other"),
    BOXING("boxing"),
    BUSINESS("business"),
    BETS("bets"),
    All("all_sports"),
    FANTASY("fantasy"),
    OLYMPIC("olympic"),
    CYBERSPORT("cybersport"),
    EMPTY("");
    private final String name;

    public static Sport getByName(String pName) {
        // Null or empty input returns EMPTY before the loop is reached.
        if (Strings.isNullOrEmpty(pName)) {
            return EMPTY;
        }

        // Matching is exact and case-sensitive, so "Football" matches nothing and falls through to
        // EMPTY.
        for (Sport sport : values()) {
            if (sport.equalsName(pName)) {
                return sport;
            }
        }
        return EMPTY;
    }

    Sport(String name) {
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        return otherName != null && name.equals(otherName);
    }

    @Override
    public String toString() {
        return name;
    }
}
