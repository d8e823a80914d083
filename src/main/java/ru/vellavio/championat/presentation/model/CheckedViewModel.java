/*
 * Wraps serializable items with a mutable checked flag so lists of choices can be built, marked,
 * sorted, read back and passed between Android components. merge and markChecked build the wrapped
 * list through wrapAll, and getCheckedItems turns it back into plain values. sortByChecked
 * reorders such a list in place. Equality and hashing look only at the wrapped value, so two
 * wrappers of the same item match whatever their checked state.
 */
package ru.vellavio.championat.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;

public class CheckedViewModel<T extends Serializable> implements Parcelable {

    public static boolean isCheckedModel(CheckedViewModel model) {
        return model.checked;
    }

    /**
     * @param checked checked items
     * @param all     all available items
     * @return all available items merged with the checked ones, wrapped. Checked items are marked checked
     */
    public static <T extends Serializable> List<CheckedViewModel<T>> merge(List<T> checked, List<T> all) {
        // The set removes duplicates by the items' own equals and hashCode and adds any checked
        // item missing from all, so for checked [B] and all [A, B] the result holds A unchecked
        // and B checked; the output order follows the HashSet's iteration, not the input order.
        Set<T> all_set = new HashSet<T>(all);
        all_set.addAll(checked);
        List<CheckedViewModel<T>> presentation_list = markChecked(checked, new ArrayList<T>(all_set));
        return presentation_list;
    }

    public static <T extends Serializable> List<CheckedViewModel<T>> markChecked(List<T> checked, List<T> all) {
        // Every item starts unchecked; each checked item then marks only the first equal model,
        // and checked items with no match are ignored, so cost grows with checked size times all
        // size.
        List<CheckedViewModel<T>> models = wrapAll(all, false);
        for (T item : checked) {
            for (CheckedViewModel<T> model : models) {
                if (model.getValue().equals(item)) {
                    model.setChecked(true);
                    break;
                }
            }
        }
        return models;
    }

    public static <T extends Serializable> List<CheckedViewModel<T>> wrapAll(List<T> all, boolean initialCheckedState) {
        List<CheckedViewModel<T>> presentation_list = new ArrayList<CheckedViewModel<T>>();
        for (T profile : all) {
            presentation_list.add(new CheckedViewModel<T>(profile, initialCheckedState));
        }
        return presentation_list;
    }

    /**
     * Returns values in the list's order, and an empty list when nothing is checked.
     */
    public static <T extends Serializable> List<T> getCheckedItems(List<CheckedViewModel<T>> models) {
        List<T> checked_list = new ArrayList<T>();
        for (CheckedViewModel<T> model : models) {
            if (model.isChecked()) {
                checked_list.add(model.getValue());
            }
        }
        return checked_list;
    }

    // Checked models first; within the same state, known item types keep their natural order
    public static <T extends Serializable> void sortByChecked(List<CheckedViewModel<T>> models) {
        Collections.sort(models, new Comparator<CheckedViewModel<T>>() {
            @Override
            public int compare(CheckedViewModel<T> tCheckedViewModel, CheckedViewModel<T> tCheckedViewModelTo) {
                boolean checked = isCheckedModel(tCheckedViewModel);
                boolean checkedTo = isCheckedModel(tCheckedViewModelTo);
                // Collections.sort is stable, so items of other types, which compare as 0 here,
                // keep their existing relative order within each state.
                if (checked == checkedTo) {
                    if (tCheckedViewModel.getValue() instanceof Team) {
                        // Casts the second value to the first one's type, so the list is expected
                        // to hold a single item type.
                        return ((Team) tCheckedViewModel.getValue()).compareTo((Team) tCheckedViewModelTo.getValue());
                    } else if (tCheckedViewModel.getValue() instanceof Player) {
                        return ((Player) tCheckedViewModel.getValue()).compareTo((Player) tCheckedViewModelTo.getValue());
                    }
                    return 0;
                } else {
                    // A checked left item returns -1 and sorts first; an unchecked left item
                    // against a checked right one returns 1.
                    return checkedTo ? 1 : -1;
                }
            }
        });
    }

    public final T value;
    public boolean checked;

    public CheckedViewModel(T value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CheckedViewModel) {
            return value.equals(((CheckedViewModel<T>) obj).value);
        } else {
            return false;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean mChecked) {
        checked = mChecked;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the value and then the flag in this same order, so both
        // sides must change together.
        dest.writeSerializable(this.value);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public CheckedViewModel(Parcel in) {
        this.value = (T) in.readSerializable();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<CheckedViewModel> CREATOR = new Creator<CheckedViewModel>() {
        @Override
        public CheckedViewModel createFromParcel(Parcel source) {
            return new CheckedViewModel(source);
        }

        @Override
        public CheckedViewModel[] newArray(int size) {
            return new CheckedViewModel[size];
        }
    };
}
