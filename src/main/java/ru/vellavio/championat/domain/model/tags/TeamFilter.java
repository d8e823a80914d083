/*
 * Describes a team query built by chaining calls. withSport, withMask, justPopular and setSkip
 * each copy the current filter through the private copy constructor and set one field on the copy.
 * The receiver, including the shared EMPTY instance, is left as it was.
 */
package ru.vellavio.championat.domain.model.tags;

import android.text.TextUtils;

import ru.vellavio.championat.domain.model.sport.Sport;

public class TeamFilter {
    /**
     * Starting point with no sport, no mask, no skip and justPopular false.
     */
    public static final TeamFilter EMPTY = new TeamFilter();


    private Sport sport = null;
    private String mask = null;
    private boolean justPopular = false;
    private String skip = null;

    public TeamFilter() {
    }

    /**
     * Copies all four fields, so a chained call changes only the field it sets.
     */
    private TeamFilter(TeamFilter copyMe) {
        this.sport = copyMe.getSport();
        this.mask = copyMe.getMask();
        this.justPopular = copyMe.isJustPopular();
        this.skip = copyMe.getSkip();
    }

    public TeamFilter withSport(Sport sport) {
        final TeamFilter result = new TeamFilter(this);
        result.sport = sport;
        return result;
    }

    public TeamFilter withMask(String mask) {
        final TeamFilter result = new TeamFilter(this);
        result.mask = mask;
        return result;
    }

    /**
     * Sets the flag to true only; no method clears it again.
     */
    public TeamFilter justPopular() {
        final TeamFilter result = new TeamFilter(this);
        result.justPopular = true;
        return result;
    }

    public TeamFilter setSkip(String skip) {
        final TeamFilter result = new TeamFilter(this);
        result.skip = skip;
        return result;
    }


    public Sport getSport() {
        return sport;
    }

    public String getMask() {
        return mask;
    }

    public boolean isJustPopular() {
        return justPopular;
    }

    public String getSkip() {
        return skip;
    }

    /**
     * True while skip is null or has no characters, so a filter on which setSkip was never called
     * counts as a first request.
     */
    public boolean isFirstRequest() {
        return TextUtils.isEmpty(skip);
    }
}
