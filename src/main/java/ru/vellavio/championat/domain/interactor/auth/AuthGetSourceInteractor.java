/*
 * Looks up a user's display name and auth source by passing the inherited string parameter to
 * getUserAuthInfo. It emits whatever UserInfo the repository produces.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class AuthGetSourceInteractor extends Interactor<AuthGetSourceInteractor.UserInfo, String> {

    /**
     * Immutable result that pairs a display name with the source the user authenticated through.
     */
    public static class UserInfo {
        public final String displayName;
        public final String authSource;

        public UserInfo(String displayName, String authSource) {
            this.displayName = displayName;
            this.authSource = authSource;
        }
    }

    private final RamblerIdRepository ramblerIdRepository;

    public AuthGetSourceInteractor(RamblerIdRepository ramblerIdRepository) {
        this.ramblerIdRepository = ramblerIdRepository;
    }

    @Override
    protected Observable<UserInfo> buildObservable() {
        return ramblerIdRepository.getUserAuthInfo(parameter);
    }
}
