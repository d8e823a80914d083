/*
 * Searches remote filter subscriptions with a TagFilter. The search runs only when the mask, after
 * stripping characters other than letters, digits and spaces and trimming, has at least three
 * characters.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.text.TextUtils;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class SearchFilterSubscriptionsInteractor extends Interactor<FilterSubscription, TagFilter> {

    private final ChampionatRepository championatRepository;

    public SearchFilterSubscriptionsInteractor(ChampionatRepository championatRepository) {
        this.championatRepository = championatRepository;
    }

    @Override
    protected Observable<FilterSubscription> buildObservable() {
        String searchMask = removeIncorrectSymbols(parameter.getMask());
        // The cleaned mask is used only for this length check, and the repository receives the
        // original parameter. Example: "a-b!" cleans to "ab" with length 2, so the result is
        // empty. "ab c" keeps length 4 and is searched.
        if (searchMask.length() < 3) {
            return Observable.empty();
        } else {
            return championatRepository.getTags(parameter);
        }
    }

    protected static String removeIncorrectSymbols(String string) {
        // Null or empty input gives "" and so an empty result. Inner spaces are kept and count
        // toward the length.
        return TextUtils.isEmpty(string) ? "" : string.replaceAll("[^\\p{L}\\p{N} ]+", "").trim();
    }

}
