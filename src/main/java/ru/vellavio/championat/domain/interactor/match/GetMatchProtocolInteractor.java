/*
 * Protocol interactor for full Match objects, fetching the match that the inherited parameter
 * refers to from the championship repository; the base class then adds the comment count.
 */
package ru.vellavio.championat.domain.interactor.match;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;

import rx.Observable;

public class GetMatchProtocolInteractor extends BaseMatchProtocolInteractor<Match> {
    private final ChampionatRepository repository;

    public GetMatchProtocolInteractor(ChampionatRepository repository, CommentsRepository commentsRepository) {
        super(commentsRepository);
        this.repository = repository;
    }

    @Override
    protected Observable<Match> getMatchProtocolObservable() {
        // Whatever parameter is current when the observable is built selects the match.
        return repository.getMatch(parameter);
    }
}
