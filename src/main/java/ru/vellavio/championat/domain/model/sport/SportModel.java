/*
 * Serializable pairing of a Sport with its list of SportKind entries; Gson maps the list under the
 * JSON key "section". Equality compares both the sport and the list, while the hash uses the sport
 * alone.
 */
package ru.vellavio.championat.domain.model.sport;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SportModel implements Serializable {
    private final Sport sport;
    @SerializedName("section")
    private final ArrayList<SportKind> sportsKinds;

    public SportModel(Sport sport) {
        this(sport, new ArrayList<SportKind>());
    }

    public SportModel(Sport sport, @NonNull ArrayList<SportKind> sportsKinds) {
        // Replaces null with an empty list despite @NonNull, so objects built by these
        // constructors never hold a null list.
        if (sportsKinds == null) sportsKinds = new ArrayList<>();
        this.sport = sport;
        this.sportsKinds = sportsKinds;
    }

    public Sport getSport() {
        return sport;
    }

    public ArrayList<SportKind> getSportsKinds() {
        return sportsKinds;
    }

    @Override
    public int hashCode() {
        // Hashing on the sport alone stays consistent with equals, because equal objects always
        // have equal sports.
        return sport.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SportModel that = (SportModel) o;

        return sport == that.sport && sportsKinds.equals(that.sportsKinds);
    }
}
