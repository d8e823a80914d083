/*
 * Holds one sport of the feed filter with its kinds, each carried with its own checked flag, plus
 * a sport-level flag that only toggle changes. It travels between Android components as a
 * Parcelable, writing its kinds, then the sport's enum ordinal, then the flag, and the Parcel
 * constructor reads them back in that same order. Equality and hashing go by the sport alone,
 * while sorting looks only at whether the kind list is empty.
 */
package ru.vellavio.championat.domain.model.sport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import ru.vellavio.championat.presentation.model.CheckedViewModel;

/**
 * One sport of the feed filter with its selectable kinds and whether the sport itself is picked.
 * Models are equal when their sports are; those with kinds sort before those without.
 */
public class SportViewModel implements Parcelable, Comparable<SportViewModel> {

    private final Sport sport;
    /**
     * The list object passed in is stored as it is and returned by getSportsKinds, so checked
     * changes made through it show up in getActiveFilterCount.
     */
    private final ArrayList<CheckedViewModel<SportKind>> sportsKinds;
    /**
     * Starts false in the public constructor and does not depend on the kinds' checked flags.
     */
    private boolean hasAnyCheckedModel;

    public SportViewModel(Sport sport, @NonNull ArrayList<CheckedViewModel<SportKind>> sportsKinds) {
        this.sport = sport;
        this.sportsKinds = sportsKinds;
    }

    protected SportViewModel(Parcel in) {
        // The cast narrows the general CheckedViewModel creator to SportKind elements so
        // createTypedArrayList can use it.
        Parcelable.Creator<CheckedViewModel<SportKind>> creator = (Parcelable.Creator) CheckedViewModel.CREATOR;
        sportsKinds = in.createTypedArrayList(creator);
        int tmpSport = in.readInt();
        // -1 is the mark writeToParcel uses for a null sport, so a null sport comes back as
        // Sport.EMPTY. Any other value is an ordinal, so both sides must share the same enum
        // order.
        sport = tmpSport == -1 ? Sport.EMPTY : Sport.values()[tmpSport];
        hasAnyCheckedModel = in.readByte() != 0;
    }

    public static final Creator<SportViewModel> CREATOR = new Creator<SportViewModel>() {
        @Override
        public SportViewModel createFromParcel(Parcel source) {
            return new SportViewModel(source);
        }

        @Override
        public SportViewModel[] newArray(int size) {
            return new SportViewModel[size];
        }
    };

    public Sport getSport() {
        return sport;
    }

    public ArrayList<CheckedViewModel<SportKind>> getSportsKinds() {
        return sportsKinds;
    }

    /**
     * Counts the kinds whose flag is checked; an empty list gives 0.
     */
    public int getActiveFilterCount() {
        int activeFilterCount = 0;
        for (CheckedViewModel<SportKind> checkedViewModel : sportsKinds) {
            if (checkedViewModel.isChecked()) {
                activeFilterCount++;
            }
        }
        return activeFilterCount;
    }

    public boolean isHasAnyCheckedModel() {
        return hasAnyCheckedModel;
    }

    /**
     * Flips the sport-level flag without touching any kind.
     */
    public void toggle() {
        hasAnyCheckedModel = !hasAnyCheckedModel;
    }

    @Override
    public int compareTo(@NonNull SportViewModel another) {
        // Only emptiness decides the order. A model with kinds against one without gives -1, so it
        // sorts first; two models with kinds compare 0 even for different sports, although equals
        // tells them apart.
        boolean empty = sportsKinds.isEmpty();
        boolean anotherEmpty = another.sportsKinds.isEmpty();
        return empty == anotherEmpty ? 0 : (empty ? 1 : -1);
    }

    @Override
    public boolean equals(Object o) {
        // Sport is compared by reference, which works for enum constants.
        return o instanceof SportViewModel && ((SportViewModel) o).sport == sport;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also looks only at the sport.
        return sport != null ? sport.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay the same as the read order in the Parcel constructor.
        dest.writeTypedList(sportsKinds);
        dest.writeInt(sport == null ? -1 : sport.ordinal());
        dest.writeByte(hasAnyCheckedModel ? (byte) 1 : (byte) 0);
    }
}
