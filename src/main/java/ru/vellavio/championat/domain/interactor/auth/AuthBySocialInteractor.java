/*
 * Signs in through a social network by passing the network and its code to the repository login
 * overload. The inherited flow then fetches the default account and records it as the current
 * user.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class AuthBySocialInteractor extends AuthInteractor<AuthBySocialInteractor.LoginParams> {

    /**
     * Immutable input that pairs the chosen social network with the code for that network.
     */
    public static class LoginParams {
        public final SocialNetworkEnum socialNetwork;
        public final String code;

        public LoginParams(SocialNetworkEnum socialNetwork, String code) {
            this.socialNetwork = socialNetwork;
            this.code = code;
        }
    }


    public AuthBySocialInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        super(ramblerIdRepository, localRepository);
    }

    @Override
    protected Observable<String> login() {
        return ramblerIdRepository.login(parameter);
    }
}
