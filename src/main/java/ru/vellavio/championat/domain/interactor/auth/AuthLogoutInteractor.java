/*
 * Signs the user out by replacing the stored current user with User.EMPTY, emitting that same
 * EMPTY value and then completing.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.ConnectableInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class AuthLogoutInteractor extends ConnectableInteractor<User> {

    private final LocalRepository localRepository;

    public AuthLogoutInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<User> buildObservable() {
        // The work sits inside create, so nothing changes until someone subscribes. Every
        // subscription clears the user again and emits one value.
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> observer) {
                localRepository.setCurrentUser(User.EMPTY);
                observer.onNext(User.EMPTY);
                observer.onCompleted();
            }
        });
    }
}
