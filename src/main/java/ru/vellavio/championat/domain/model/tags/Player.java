/*
 * Immutable player entry usable as a filter subscription of the PLAYER type. It keeps its own id
 * apart from the tag id passed to TagRef, and equals and hashCode use only that id. Ordering goes
 * by name instead, so two players with different ids but the same name are unequal yet compare as
 * 0.
 */
package ru.vellavio.championat.domain.model.tags;

import android.support.annotation.NonNull;

import com.google.common.collect.Ordering;

public class Player extends TagRef implements FilterSubscription {

    /**
     * The player's own id, used by getId, equals and hashCode; the tag id lives in TagRef and
     * plays no part in equality.
     */
    private final String id;
    private final String name;
    private final String photoLink;
    private final String countryCode;
    private final String country;
    private final String sport;

    public Player(String id, String tagId, String name, String photoLink, String countryCode, String country, String sport) {
        super(tagId);
        this.id = id;
        this.name = name;
        this.photoLink = photoLink;
        this.countryCode = countryCode;
        this.country = country;
        this.sport = sport;
    }

    /**
     * Leaves the sport null.
     */
    public Player(String id, String tagId, String name, String photoLink, String countryCode, String country) {
        this(id, tagId, name, photoLink, countryCode, country, null);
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
        return photoLink;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getSport() {
        return sport;
    }

    @Override
    public int getType() {
        return SubscriptionType.PLAYER;
    }

    @Override
    public int hashCode() {
        // Uses only id, the same field equals compares, so equal players hash alike.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The exact class test keeps subclasses from being equal to a Player, even with the same
        // id.
        return o != null && o.getClass() == Player.class && ((Player) o).id.equals(id);
    }

    @Override
    public int compareTo(@NonNull FilterSubscription other) {
        // Natural order of the names. For example, a player named "Ann" sorts before one named
        // "Bob", whatever their ids.
        return Ordering.natural().compare(this.name, other.getName());
    }
}
