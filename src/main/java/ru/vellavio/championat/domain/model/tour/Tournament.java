/*
 * Full tournament details built on top of TourRef. It adds name, priority, group and country data,
 * and it keeps the parent's id-only equality.
 */
package ru.vellavio.championat.domain.model.tour;

import android.support.annotation.NonNull;

import ru.vellavio.championat.domain.model.sport.Sport;

public class Tournament extends TourRef {
    private final String name;
    private final int priority;
    private final String group;
    private final String country;
    private final String countryCode;
    private final String logo;

    /**
     * Sport is not annotated here, but the super call still validates it together with id.
     */
    public Tournament(@NonNull String id, Sport sport, @NonNull String name, int priority, @NonNull String group, String country, String countryCode, String logo) {
        super(id, sport);
        this.name = name;
        this.priority = priority;
        this.group = group;
        this.country = country;
        this.countryCode = countryCode;
        this.logo = logo;

    }

    public Tournament(String id, Sport sport, String name, int priority, String group) {
        // Short form for tournaments without country or logo: country, countryCode and logo are
        // all set to empty strings, not null.
        this(id, sport, name, priority, group, "", "", "");
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLogo() {
        return logo;
    }

    public int getPriority() {
        return priority;
    }
}
