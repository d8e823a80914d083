/*
 * Holds one sport with its list of checkable sections and a separate on/off flag, and carries all
 * three across Android parcels. The list is filled through the constructors, setList or
 * mergeSections, and read through getList and getActiveFilterCount. The flag changes only through
 * toggle and setHasAnyoneChecked and is never derived from the list. writeToParcel and the parcel
 * constructor must keep the same field order: list, sport ordinal, flag byte.
 */
package ru.vellavio.championat.domain.model.sport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.common.collect.Lists;

import java.util.List;

import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.utils.SportHelper;

public class CompoundSportModel implements  Parcelable,Comparable<CompoundSportModel>{


    /**
     * Live list shared with callers: getList returns it and the second constructor stores the
     * caller's list directly, so an edit on either side is seen by both.
     */
    private List<CheckedViewModel<Section>> checkedSectionList;
    private Sport sport;
    /**
     * Independent flag; nothing recomputes it from the checked state of the sections.
     */
    private boolean hasAnyCheckedModel;








    protected CompoundSportModel(Parcel in) {
        hasAnyCheckedModel=false;
        Parcelable.Creator<CheckedViewModel<Section>> creator =CheckedViewModel.getParcelableCreate();
        checkedSectionList= in.createTypedArrayList(creator);
        int tmpSport = in.readInt();
        // -1 marks a sport that was null when written, and it comes back as Sport.EMPTY, not null.
        // Any other value indexes Sport.values(), so reordering the enum changes what a stored
        // ordinal means.
        this.sport = tmpSport == -1 ? Sport.EMPTY : Sport.values()[tmpSport];
        this.hasAnyCheckedModel = in.readByte() != 0;
    }

    public static final Creator<CompoundSportModel> CREATOR = new Creator<CompoundSportModel>() {
        @Override
        public CompoundSportModel createFromParcel(Parcel source) {
            return new CompoundSportModel(source);
        }

        @Override
        public CompoundSportModel[] newArray(int size) {
            return new CompoundSportModel[size];
        }
    };

    public CompoundSportModel(Sport sport) {
        hasAnyCheckedModel=false;
        this.sport = sport;
        // Empty but growable, so setList and mergeSections can add to it.
        this.checkedSectionList=Lists.newArrayListWithCapacity(0);
    }


    public CompoundSportModel(Sport sport, @NonNull List<CheckedViewModel<Section>> checkedSectionList) {
        hasAnyCheckedModel=false;
        this.sport = sport;
        this.checkedSectionList = checkedSectionList;
    }







    /**
     * Counts entries whose isChecked is true; three sections with two checked give 2. The flag
     * field plays no part.
     */
    public int getActiveFilterCount() {
        int activeFilterCount = 0;
        for(CheckedViewModel<Section> checkedViewModel :checkedSectionList){
            if(checkedViewModel.isChecked()){
                activeFilterCount++;
            }
        }
        return activeFilterCount;
    }



    public void toggle() {
        hasAnyCheckedModel=!hasAnyCheckedModel;
    }


    public List<CheckedViewModel<Section>> getList() {
        return checkedSectionList;
    }

    public void setList(List<CheckedViewModel<Section>> checkedSectionList) {
        // Clears before copying, so passing the list returned by getList leaves it empty.
        this.checkedSectionList.clear();
        this.checkedSectionList.addAll(checkedSectionList);
    }



    public String getSportName(Context context) {
        return SportHelper.getTitle(sport,context);
    }

    public Sport getSport() {
        return sport;
    }

    public void setHasAnyoneChecked(boolean state) {
        hasAnyCheckedModel=state;
    }

    public boolean isHasAnyCheckedModel(){
        return hasAnyCheckedModel;
    }

    /**
     * Appends each incoming section not already present by equals and keeps the existing order. An
     * entry repeated in newModel is added once, because the later contains check sees the earlier
     * addition.
     */
    public void mergeSections(@NonNull CompoundSportModel newModel){
        for(CheckedViewModel<Section> sectionCheckedViewModel : newModel.getList()){
            if(!checkedSectionList.contains(sectionCheckedViewModel)){
                checkedSectionList.add(sectionCheckedViewModel);
            }
        }
    }

    /**
     * Puts models with sections ahead of models without them. A non-empty left against an empty
     * right gives -1, an empty left against a non-empty right gives 1, and two non-empty lists
     * compare as 0.
     */
    @Override
    public int compareTo(@NonNull CompoundSportModel another) {
        boolean leftModel=getList().isEmpty();
        boolean rightModel=another.getList().isEmpty();

        if(!leftModel&& !rightModel){
            return 0;
        }else if (leftModel && !rightModel){
            return 1;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompoundSportModel that = (CompoundSportModel) o;

        if (hasAnyCheckedModel != that.hasAnyCheckedModel) return false;
        if (checkedSectionList != null ? !checkedSectionList.equals(that.checkedSectionList) : that.checkedSectionList != null)
            return false;
        return sport == that.sport;

    }

    @Override
    public int hashCode() {
        int result = checkedSectionList != null ? checkedSectionList.hashCode() : 0;
        result = 31 * result + (sport != null ? sport.hashCode() : 0);
        result = 31 * result + (hasAnyCheckedModel ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(checkedSectionList);
        dest.writeInt(this.sport == null ? -1 : this.sport.ordinal());
        dest.writeByte(this.hasAnyCheckedModel ? (byte) 1 : (byte) 0);
    }
}
