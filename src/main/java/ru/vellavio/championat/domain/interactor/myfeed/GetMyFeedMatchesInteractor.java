/*
 * Builds the My Feed match list from the locally stored team filter. It asks the remote repository
 * for a month of matches for those teams, or emits an empty list when no teams are chosen. While
 * the observable is being built, the filter it uses is written into the inherited parameter field.
 * isFilterChanged later compares that stored filter with the current local one, so it needs a
 * subscription to have happened first.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchPeriod;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetMyFeedMatchesInteractor extends Interactor<List<Match>, MatchFilter> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetMyFeedMatchesInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    public Observable<List<Match>> buildObservable() {
        // getTeamFilter is called when buildObservable runs, not at subscription, because just
        // wraps a value that has already been computed.
        return Observable
                .just(localRepository.getTeamFilter())
                .flatMap(new Func1<List<Team>, Observable<List<Match>>>() {
                    @Override
                    public Observable<List<Match>> call(List<Team> teams) {
                        // Replaces any parameter set from outside. The period is always a month,
                        // and the stored filter is what isFilterChanged reads afterwards.
                        parameter = MatchFilter.EMPTY
                                .withTeams(teams)
                                .withPeriod(MatchPeriod.MONTH);
                        // With no teams the repository is never called. One empty list is emitted
                        // and the stream completes, so subscribers still get a result.
                        if (teams.isEmpty()) {
                            return Observable.create(new Observable.OnSubscribe<List<Match>>() {
                                @Override
                                public void call(Subscriber<? super List<Match>> subscriber) {
                                    subscriber.onNext(Collections.<Match>emptyList());
                                    subscriber.onCompleted();
                                }
                            });
                        } else {
                            return repository.getMatches(parameter);
                        }
                    }
                });
    }

    /**
     * Проверяет, поменялась ли цепочка для получения матчей.
     * @return true если цепочка не равна текущей
     */
    public boolean isFilterChanged() {
        // Both sides are copied into ArrayLists and compared element by element in order. The same
        // teams in a different order therefore count as changed. parameter must already be set by
        // a subscribed buildObservable, or getTeams has nothing to read.
        ArrayList<Team> teamFilter = new ArrayList<>(localRepository.getTeamFilter());
        ArrayList<Team> teams = new ArrayList<>(parameter.getTeams());
        return !teamFilter.equals(teams);
    }

}
