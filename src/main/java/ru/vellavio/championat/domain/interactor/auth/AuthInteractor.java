/*
 * Runs the shared sign-in flow. A subclass's login() yields a login string, the repository
 * exchanges it for the default account, and that User is saved as the current user before it is
 * emitted. Subclasses differ only in how login() gets the string from their parameter.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class AuthInteractor<T> extends Interactor<User, T> {
    protected final RamblerIdRepository ramblerIdRepository;
    private final LocalRepository localRepository;

    public AuthInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        this.ramblerIdRepository = ramblerIdRepository;
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<User> buildObservable() {
        // login() is called once, while the chain is being built, so a subclass reads its
        // parameter at that moment and not at subscription.
        final Observable<String> loginObservable = login();

        return loginObservable
                .flatMap(new Func1<String, Observable<User>>() {
                    @Override
                    public Observable<User> call(String login) {
                        return ramblerIdRepository.getDefaultAccount(login);
                    }
                })
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        localRepository.setCurrentUser(user);
                    }
                });
    }

    protected abstract Observable<String> login();
}
