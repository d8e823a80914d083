/*
 * Produces up to seven popular subscription names for a tag type and an optional sport. It fetches
 * the popular tags from the remote repository and picks a random subset of their names. If fewer
 * than seven come back, the list is topped up from sport-specific string-array resources, skipping
 * names already present (ignoring case). The first built observable is cached and reused for the
 * life of the interactor.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;
import rx.functions.Func1;

public class GetPopularFilterSubscriptionsInteractor extends Interactor<List<String>, GetPopularFilterSubscriptionsInteractor.Parameter> {

    /**
     * type selects the tag type for the remote query. A null sport means no sport filter on the
     * query, and the fallback list then comes from the players resource.
     */
    public static class Parameter {
        @NonNull
        public final Integer type;

        public final Sport sport;

        public Parameter(@NonNull Integer type, @Nullable Sport sport) {
            this.type = type;
            this.sport = sport;
        }
    }

    /**
     * Upper bound on the names emitted and the target size for the fallback top-up.
     */
    private static final int POPULAR_COUNT = 7;

    private final Context context;
    private final ChampionatRepository championatRepository;
    /**
     * Built once from the parameter present at the first call. Later calls return it unchanged
     * even if the parameter differs, and cache replays the first result to every subscriber.
     */
    private Observable<List<String>> popularObservableCache;

    public GetPopularFilterSubscriptionsInteractor(Context context, ChampionatRepository championatRepository) {
        this.context = context;
        this.championatRepository = championatRepository;
    }

    @Override
    protected Observable<List<String>> buildObservable() {
        if (popularObservableCache == null) {
            TagFilter tagFilter = new TagFilter(parameter.type)
                    .withSport(parameter.sport)
                    .justPopular();
            // Any error from getTags becomes an empty stream, so a failed request falls through to
            // the resource fallback instead of reaching the subscriber.
            popularObservableCache = shuffle(championatRepository.getTags(tagFilter)
                    .onErrorResumeNext(Observable.<FilterSubscription>empty())
                    .map(new Func1<FilterSubscription, String>() {
                        @Override
                        public String call(FilterSubscription filterSubscription) {
                            return filterSubscription.getName();
                        }
                    }), POPULAR_COUNT)
                    .map(new Func1<List<String>, List<String>>() {
                        @Override
                        public List<String> call(List<String> resultPopulars) {
                            // Example: three remote names leave room for four. Fallback entries
                            // are walked in their shuffled order, and a name matching an existing
                            // one ignoring case is skipped, until seven is reached or the fallback
                            // runs out.
                            if (resultPopulars.size() < POPULAR_COUNT) {
                                List<String> populars = getPopularSubscriptionsBySport(parameter.sport);
                                for (int i = 0; i < populars.size() && resultPopulars.size() < POPULAR_COUNT; i++) {
                                    final String popular = populars.get(i);
                                    if (!ru.vellavio.championat.presentation.utils.Utils.containsIgnoreCase(resultPopulars, popular)) {
                                        resultPopulars.add(popular);
                                    }
                                }
                            }
                            return resultPopulars;
                        }
                    }).cache();
        }
        return popularObservableCache;
    }

    /**
     * Collects the whole stream, shuffles it in place, and re-emits it. Only the first size items
     * are kept as a list. For example, twelve names yield seven random ones, and three yield all
     * three in random order.
     */
    private static <T> Observable<List<T>> shuffle(Observable<T> observable, int size) {
        return observable
                .toList()
                .map(new Func1<List<T>, List<T>>() {
                    @Override public List<T> call(List<T> list) {
                        Collections.shuffle(list);
                        return list;
                    }
                })
                .flatMapIterable(new Func1<List<T>, Iterable<T>>() {
                    @Override public Iterable<T> call(List<T> list) {
                        return list;
                    }
                })
                .take(size)
                .toList();
    }

    /**
     * Null sport maps to the players array and the four listed sports to their team arrays. Any
     * other sport gets an empty list, so no top-up happens.
     */
    private List<String> getPopularSubscriptionsBySport(Sport sport) {
        final String[] popularSubscriptions;
        if (sport == null) {
            popularSubscriptions = context.getResources().getStringArray(R.array.popular_players);
        }
        else if (sport == Sport.FOOTBALL) {
            popularSubscriptions = context.getResources().getStringArray(R.array.popular_teams_football);
        }
        else if (sport == Sport.HOCKEY) {
            popularSubscriptions = context.getResources().getStringArray(R.array.popular_teams_hockey);
        }
        else if (sport == Sport.BASKETBALL) {
            popularSubscriptions = context.getResources().getStringArray(R.array.popular_teams_basketball);
        }
        else if (sport == Sport.VOLLEYBALL) {
            popularSubscriptions = context.getResources().getStringArray(R.array.popular_teams_volleyball);
        }
        else {
            return new ArrayList<>(0);
        }
        // Arrays.asList is fixed-size but allows set, which is all Collections.shuffle needs. The
        // caller only reads from this list.
        List<String> array = Arrays.asList(popularSubscriptions);
        Collections.shuffle(array);
        return array;
    }

}
