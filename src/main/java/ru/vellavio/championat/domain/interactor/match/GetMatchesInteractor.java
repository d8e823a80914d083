/*
 * Loads matches for a filter and groups them by tournament in a fixed order. The filter lives in
 * the inherited parameter, which starts as today's period. setPeriod and setDate change it, and
 * buildObservable merges in the sports saved in local storage before querying the repository.
 * sportFilterChanged compares the sports held in the parameter with the stored ones, so callers
 * can tell whether a reload is due.
 */
package ru.vellavio.championat.domain.interactor.match;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultimap;

import java.util.Comparator;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchPeriod;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Func1;

public class GetMatchesInteractor extends Interactor<ListMultimap<Tournament, Match>, MatchFilter> {

    /**
     * Higher priority sorts first, and ties fall back to id order. For example, priorities 5 and 3
     * put the 5 first; two tournaments with priority 5 are ordered by id.
     */
    private static final Comparator<Tournament> tourComparator = new Comparator<Tournament>() {
        public int compare(Tournament t1, Tournament t2) {
            return t1.getPriority() > t2.getPriority() ? -1 : t1.getPriority() < t2.getPriority() ? 1 : t1.getId().compareTo(t2.getId());
        }
    };
    /**
     * Earlier timestamps sort first, with ties broken by uid, so the order within a tournament is
     * stable.
     */
    private static final Comparator<Match> matchComparator = new Comparator<Match>() {
        public int compare(Match m1, Match m2) {
            return m1.getTimestamp() < m2.getTimestamp() ? -1 : m1.getTimestamp() > m2.getTimestamp() ? 1 : m1.getUid().compareTo(m2.getUid());
        }
    };

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetMatchesInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
        // Default filter: an empty filter limited to today's period.
        parameter = MatchFilter.EMPTY.withPeriod(MatchPeriod.TODAY);
    }

    @Override
    public Observable<ListMultimap<Tournament, Match>> buildObservable() {
        // The stored sport selection is written into the parameter on every build, so
        // sportFilterChanged compares against the selection used by the latest load.
        updateParameter(parameter.withSports(localRepository.getSportsForMatchFilter()));
        return repository.getMatches(parameter).map(new Func1<List<Match>, ListMultimap<Tournament, Match>>() {
            @Override
            public ListMultimap<Tournament, Match> call(List<Match> matches) {
                // The tree multimap sorts tournaments and matches with the comparators above.
                // Because it holds value sets, two matches that compare equal (same timestamp and
                // uid) in one tournament keep only one entry.
                TreeMultimap<Tournament, Match> mmap = TreeMultimap.create(tourComparator, matchComparator);
                if (matches != null) {
                    for (Match match : matches) {
                        mmap.put(match.getTour(), match);
                    }
                }
                // Copies into a list multimap that keeps the same key order. Values keep the
                // sorted order in which they are copied.
                return MultimapBuilder.treeKeys(mmap.keyComparator()).arrayListValues().build(mmap);
            }
        });
    }

    /**
     * Returns the current filter with the stored sports applied, without changing the parameter.
     */
    public MatchFilter getFilter() {
        return parameter.withSports(localRepository.getSportsForMatchFilter());
    }

    public void setPeriod(MatchPeriod period) {
        this.parameter = parameter.withPeriod(period);
    }

    public void setDate(long currentDate) {
        this.parameter = parameter.withDate(currentDate);
    }

    /**
     * Membership check that ignores order: sizes must match, and every sport in the parameter must
     * appear in storage. For example, local [A,B] and stored [B,A] give false; local [A] and
     * stored [A,B] give true.
     */
    public boolean sportFilterChanged() {
        List<SportModel> local = parameter.getSports();
        List<SportModel> storage = localRepository.getSportsForMatchFilter();
        boolean isDiff;
        if (local.size() != storage.size()) {
            isDiff = true;
        } else {
            isDiff = false;
            for (SportModel model : local) {
                // Assumed missing until a match is found in the inner loop.
                isDiff = true;
                for (SportModel model1 : storage) {
                    if (model.equals(model1)) {
                        isDiff = false;
                        break;
                    }
                }
                // One missing sport is enough, so the outer loop stops early.
                if (isDiff) {
                    break;
                }
            }
        }
        return isDiff;
    }
}
