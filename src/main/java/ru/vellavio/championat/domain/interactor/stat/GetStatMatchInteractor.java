/*
 * Asks the repository for the stat calendar described by the filter, keeps only the matches that
 * are TeamMatch instances, and emits them together as one list once the repository's stream
 * completes.
 */
package ru.vellavio.championat.domain.interactor.stat;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the calendar of one tour (future or past matches, as the filter says); only team matches
 * are kept.
 */
public class GetStatMatchInteractor extends Interactor<List<TeamMatch>, CalendarStatFilter> {

    private final ChampionatRepository repository;

    public GetStatMatchInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<TeamMatch>> buildObservable() {
        // parameter is read when the observable is built, so a later change to the filter does not
        // reach this observable.
        return repository.getStatMatch(parameter)
                .concatMap(new Func1<List<Match>, Observable<TeamMatch>>() {
                    @Override
                    public Observable<TeamMatch> call(List<Match> matches) {
                        // Other kinds of Match are dropped silently.
                        return Observable.from(matches).ofType(TeamMatch.class);
                    }
                })
                .toList();
    }
}
