/*
 * Groups a Sport into a broader type. The four ball sports map to TEAM, TENNIS maps to TENNIS,
 * AUTO maps to INDIVIDUAL, and every other constant, EMPTY included, maps to OTHER.
 */
package ru.vellavio.championat.domain.model.sport;

public enum SportType {
    TEAM,
    INDIVIDUAL,
    TENNIS,
    OTHER;

    public static SportType getBySport(Sport sport) {
        SportType sportType;
        // A null sport throws NullPointerException at the switch.
        switch (sport) {
            case BASKETBALL:
            case VOLLEYBALL:
            case FOOTBALL:
            case HOCKEY:
                sportType = TEAM;
                break;
            case TENNIS:
                sportType = TENNIS;
                break;
            case AUTO:
                sportType = INDIVIDUAL;
                break;
            default:
                sportType = OTHER;
        }
        return sportType;
    }
}
