/*
 * Immutable row model for a popular item in the subscription filter list, identified only by its
 * title. It always reports the POPULAR view type, so equality comes down to equal titles.
 */
package ru.vellavio.championat.presentation.model.subscriptions.filter;

import android.support.annotation.NonNull;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class FilterPopularViewModel implements BaseViewModel {

    private final String title;

    public FilterPopularViewModel(@NonNull String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return FilterSubscriptionsViewType.POPULAR;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterPopularViewModel)) return false;

        FilterPopularViewModel that = (FilterPopularViewModel) o;

        if (getType() != that.getType()) return false;
        // The title is still checked for null because @NonNull on the constructor is only a lint
        // hint and is not enforced at runtime. Two null titles count as equal.
        return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;
    }

    @Override
    public int hashCode() {
        int result = getType();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }
}
