/*
 * Team subscription that also carries a tag reference through TagRef. It holds display data and an
 * optional player list. Identity is its id alone, while sorting goes by name.
 */
package ru.vellavio.championat.domain.model.tags;

import android.support.annotation.NonNull;

import com.google.common.collect.Ordering;

import java.util.List;

public class Team extends TagRef implements FilterSubscription {

    private final String id;
    private final String logoLink;
    private final String name;
    private final String placeFrom;
    private final String countryCode;
    private final List<Player> players;
    private final String sport;

    public Team(String id, String tagId, String name, String logoLink, String placeFrom, String countryCode, List<Player> players, String sport) {
        super(tagId);
        this.id = id;
        this.logoLink = logoLink;
        this.name = name;
        this.placeFrom = placeFrom;
        this.countryCode = countryCode;
        this.players = players;
        this.sport = sport;
    }

    public Team(String id, String tagId, String name, String logoLink, String placeFrom) {
        // Short form for teams known only by name, logo and place: countryCode becomes an empty
        // string, and players and sport become null.
        this(id, tagId, name, logoLink, placeFrom, "", null, null);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhotoLink() {
        return logoLink;
    }

    @Override
    public String getCountry() {
        return placeFrom;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getSport() {
        return sport;
    }

    public List<Player> getPlayers() {
        return players;
    }

    @Override
    public int getType() {
        return SubscriptionType.TEAM;
    }

    @Override
    public int hashCode() {
        // Hashes by id only, which matches equals.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The exact class check means an instance of any subclass never equals a Team, even with
        // the same id.
        return o != null && o.getClass() == Team.class && ((Team) o).id.equals(id);
    }

    @Override
    public int compareTo(@NonNull FilterSubscription other) {
        // Orders by name in Guava natural order after casting the argument to Team. Two teams with
        // the same name compare as 0 yet stay unequal when their ids differ.
        return Ordering.natural().compare(this.name, ((Team) other).name);
    }
}
