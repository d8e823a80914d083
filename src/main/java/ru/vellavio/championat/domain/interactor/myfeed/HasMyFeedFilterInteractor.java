/*
 * Emits one boolean that is true when there is at least one confirmed team subscription or at
 * least one confirmed player subscription. The stream then completes. It takes no input and
 * queries the local repository on every subscription.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class HasMyFeedFilterInteractor extends StatelessInteractor<Boolean, Void> {

    private final LocalRepository localRepository;

    public HasMyFeedFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable(Void aVoid) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // 1 - команды, 2 - игроки
                LocalRepository.FilterSubscriptionsDao teams = localRepository.getConfirmedFilterSubscriptionsDao(1);
                LocalRepository.FilterSubscriptionsDao players = localRepository.getConfirmedFilterSubscriptionsDao(2);
                // Both DAOs are checked every time, with no short-circuit. The result is false
                // only when both are empty.
                boolean teamsEmpty = teams.isEmpty();
                boolean playersEmpty = players.isEmpty();
                subscriber.onNext(!teamsEmpty || !playersEmpty);
                subscriber.onCompleted();
            }
        });
    }

}
