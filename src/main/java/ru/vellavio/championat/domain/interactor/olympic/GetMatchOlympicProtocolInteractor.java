/*
 * Supplies the match-protocol observable that the protocol base class builds on by asking the
 * Olympic repository; the comments repository goes straight to the superclass constructor.
 */
package ru.vellavio.championat.domain.interactor.olympic;

import ru.vellavio.championat.domain.interactor.match.BaseMatchProtocolInteractor;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.OlympicRepository;

import rx.Observable;

public class GetMatchOlympicProtocolInteractor extends BaseMatchProtocolInteractor<OlympicMatchProtocol> {

    private final OlympicRepository repository;

    public GetMatchOlympicProtocolInteractor(OlympicRepository repository, CommentsRepository commentsRepository) {
        super(commentsRepository);
        this.repository = repository;
    }

    @Override
    protected Observable<OlympicMatchProtocol> getMatchProtocolObservable() {
        // The inherited parameter field is read when this method runs, not at construction, so the
        // value current at build time is the one requested.
        return repository.getOlympicMatchProtocol(parameter);
    }

}
