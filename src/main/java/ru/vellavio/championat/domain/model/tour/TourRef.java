/*
 * Minimal tournament reference made of an id and a sport. Equality and hashing use the id only, so
 * subclasses such as Tournament can match a plain reference.
 */
package ru.vellavio.championat.domain.model.tour;

import android.support.annotation.NonNull;

import java.io.Serializable;

import ru.vellavio.championat.data.common.Validate;
import ru.vellavio.championat.domain.model.sport.Sport;

public class TourRef implements Serializable {
    private final String id;
    private final Sport sport;

    public TourRef(@NonNull String id, @NonNull Sport sport) {
        // Both values go through Validate.notNull before they are stored.
        Validate.notNull(id, "id must be not null");
        Validate.notNull(sport, "sport must be not null");
        this.id = id;
        this.sport = sport;
    }

    public String getId() {
        return id;
    }

    public Sport getSport() {
        return sport;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public boolean equals(Object o) {

        boolean equals = false;
        if (o instanceof TourRef) {
            TourRef s = (TourRef) o;
            // Sport is ignored here: two refs with the same id but different sports are equal.
            equals = s.getId().equals(getId());
        }
        return equals;
    }
}
