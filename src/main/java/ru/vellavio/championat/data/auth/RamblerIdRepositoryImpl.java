/*
 * Turns each account operation of the sign-in service into a cold Observable. A Func0 writes the
 * JSON-RPC request text, the private call helper sends it through send and the NetworkCall,
 * ResponseParser parses the answer into the given response class, and a Func1 maps its result to
 * the domain value. Nothing goes out until subscription, and each new subscriber sends the request
 * again, synchronously on the subscribing thread. twitterToken is the one method that skips the
 * helper and reads the raw JSON itself. The NetworkCall is the only state shared between calls.
 */
package ru.vellavio.championat.data.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;

import ru.rambler.id.client.model.external.ProfileType;
import ru.rambler.id.protocol.RequestDataGenerator;
import ru.rambler.id.protocol.RequestGenerator;
import ru.rambler.id.protocol.RequestMethods;
import ru.rambler.id.protocol.ResponseParser;
import ru.rambler.id.protocol.common.ApiRequest;
import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.common.ApiResult;
import ru.rambler.id.protocol.request.CreateAccountData;
import ru.rambler.id.protocol.request.RateLimitPassData;
import ru.rambler.id.protocol.response.AuthResponse;
import ru.rambler.id.protocol.response.CaptchaResponse;
import ru.rambler.id.protocol.response.DefaultServiceAccountResponse;
import ru.rambler.id.protocol.response.EmptyResponse;
import ru.rambler.id.protocol.response.LoadProfileResponse;
import ru.rambler.id.protocol.response.result.AuthResult;
import ru.rambler.id.protocol.response.result.CaptchaResult;
import ru.rambler.id.protocol.response.result.DefaultServiceAccountResult;
import ru.rambler.id.protocol.response.result.LoadProfileResult;
import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.data.common.exception.NetworkConnectionException;
import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.model.auth.Captcha;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * The sign-in service through its JSON-RPC protocol (ru.rambler.id.protocol): each call builds its
 * request when subscribed, sends it through the NetworkCall and parses the answer, whose error
 * codes become the SDK's *Error exceptions. A failed connection is a NetworkConnectionException.
 */
public class RamblerIdRepositoryImpl implements RamblerIdRepository {

    /**
     * The call that finds the user's account of this service; RequestMethods does not name it.
     */
    private static final String METHOD_GET_DEFAULT_SERVICE_ACCOUNT = "Rambler::Id::X::get_default_service_account";
    /**
     * The service under which accounts are created.
     */
    private static final String PROVIDER_TOKEN = "championat";
    /**
     * The value of the answer's found field that means an account exists; a null or any other
     * value gives a User without an account id, e.g. found = 0 gives accountId null.
     */
    private static final int FOUND = 1;

    /**
     * Does the actual transport; this repository only builds request strings and parses answer
     * strings around it.
     */
    private final NetworkCall networkCall;

    public RamblerIdRepositoryImpl(NetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public Observable<Captcha> getCaptcha(final GetCaptchaInteractor.Params params) {
        // Asks for a rate limit pass for creating a web session with this login, with the captcha
        // sized to the given pixel width; the answer's base64 text is decoded into bytes and kept
        // with its order id in the Captcha.
        return call(new Func0<String>() {
            @Override
            public String call() {
                return RequestGenerator.createRateLimitPass(new RateLimitPassData(RequestMethods.METHOD_CREATE_WEB_SESSION,
                        Collections.<String, Object>singletonMap("login", params.getLogin()),
                        new RateLimitPassData.CaptchaConfig(params.getWidthPx())));
            }
        }, CaptchaResponse.class, new Func1<CaptchaResult, Captcha>() {
            @Override
            public Captcha call(CaptchaResult result) {
                return new Captcha(Base64.decode(result.b64, Base64.DEFAULT), result.orderId);
            }
        });
    }

    @Override
    public Observable<String> createAccount(final CreateAccountInteractor.CreateParams params) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                // Registers the account under PROVIDER_TOKEN with the session, account id and
                // password from params; the answer is an AuthResponse, so SESSION_ID emits its
                // session id.
                return new ApiRequest<>(RequestMethods.METHOD_REGISTER_EXTERNAL_SERVICE_ACCOUNT,
                        new CreateAccountData(params.sessionId, params.accountId, params.password, PROVIDER_TOKEN)).toString();
            }
        }, AuthResponse.class, SESSION_ID);
    }

    /**
     * A solved captcha goes with the login as its rate limit pass.
     */
    @Override
    public Observable<String> login(final AuthByLoginInteractor.LoginParams params) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                // Without a solved captcha both captcha arguments are passed as null.
                AuthByLoginInteractor.LoginParams.ResolvedCaptcha captcha = params.resolvedCaptcha;
                return RequestGenerator.loginWithPassword(params.login, params.password, -1,
                        captcha == null ? null : captcha.passId, captcha == null ? null : captcha.text);
            }
        }, AuthResponse.class, SESSION_ID);
    }

    @Override
    public Observable<String> login(final AuthBySocialInteractor.LoginParams params) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                // The enum constant's name() is what is sent, so renaming a constant changes the
                // request.
                return RequestGenerator.loginWithOAuth2(params.socialNetwork.name(), params.code);
            }
        }, AuthResponse.class, SESSION_ID);
    }

    @Override
    public Observable<String> createTwitterAccount(final CreateTwitterAccountInteractor.CreateParams params) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                // The OAuth1 token and verifier open a web session; the emitted value is that
                // session's id.
                return RequestGenerator.createTwitterWebSession(params.oauthToken, params.oauthVerifier);
            }
        }, AuthResponse.class, SESSION_ID);
    }

    /**
     * Emits the OAuth token that opens the Twitter sign-in page.
     */
    @Override
    public Observable<String> twitterToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Parsed as an EmptyResponse only so that an error answer throws; the token is
                    // then read from the raw JSON at result.oauth_token, and a missing key throws
                    // a JSONException that goes to onError.
                    String content = send(RequestGenerator.twitterOAuth1Token());
                    ResponseParser.parse(content, EmptyResponse.class);
                    subscriber.onNext(new JSONObject(content).getJSONObject("result").getString("oauth_token"));
                } catch (Exception e) {
                    subscriber.onError(e);
                    // Returning here keeps onCompleted from following onError.
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<AuthGetSourceInteractor.UserInfo> getUserAuthInfo(final String sessionId) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                return RequestGenerator.loadProfile(sessionId);
            }
        }, LoadProfileResponse.class, new Func1<LoadProfileResult, AuthGetSourceInteractor.UserInfo>() {
            @Override
            public AuthGetSourceInteractor.UserInfo call(LoadProfileResult result) {
                // A profile without a type gives a null api value rather than failing.
                ProfileType type = result.profile.profileType;
                return new AuthGetSourceInteractor.UserInfo(result.profile.displayName, type == null ? null : type.apiValue);
            }
        });
    }

    /**
     * The user of the session; without an account of this service the user has no account id.
     */
    @Override
    public Observable<User> getDefaultAccount(final String sessionId) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                // ApiRequest wraps the method name and the session data, and toString gives the
                // JSON text that send posts.
                return new ApiRequest<>(METHOD_GET_DEFAULT_SERVICE_ACCOUNT,
                        RequestDataGenerator.createSessionData(sessionId)).toString();
            }
        }, DefaultServiceAccountResponse.class, new Func1<DefaultServiceAccountResult, User>() {
            @Override
            public User call(DefaultServiceAccountResult result) {
                // found is nullable, so it is null-checked before the unboxing comparison; the
                // display name is kept either way.
                boolean found = result.found != null && result.found == FOUND;
                return new User(sessionId, found ? result.accountId : null, result.displayName);
            }
        });
    }

    @Override
    public Observable<Void> prolongateSession(final String sessionId) {
        return call(new Func0<String>() {
            @Override
            public String call() {
                return RequestGenerator.prolongateSession(sessionId);
            }
        }, EmptyResponse.class, new Func1<ApiResult, Void>() {
            @Override
            public Void call(ApiResult result) {
                // Emits a single null, so subscribers still see one onNext before onCompleted.
                return null;
            }
        });
    }

    /**
     * Shared by every request except the Twitter token: request.call() runs at subscription, send
     * posts it, ResponseParser.parse turns the body into responseClass, and result maps the parsed
     * result to R. Any exception along the way, a parse error or the mapper's own included, goes
     * to onError; on success exactly one item is emitted and then onCompleted.
     */
    private <T extends ApiResult, E extends ApiResponse<T>, R> Observable<R> call(final Func0<String> request,
                                                                                final Class<E> responseClass,
                                                                                final Func1<T, R> result) {
        return Observable.create(new Observable.OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> subscriber) {
                try {
                    subscriber.onNext(result.call(ResponseParser.parse(send(request.call()), responseClass)));
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * An IOException from the transport, a non-2xx status included, becomes a
     * NetworkConnectionException.
     */
    private String send(String request) throws NetworkConnectionException {
        try {
            return networkCall.call(request);
        } catch (IOException e) {
            throw new NetworkConnectionException();
        }
    }

    /**
     * Maps an AuthResponse result to its session id; shared by both logins, account creation and
     * the Twitter web session.
     */
    private static final Func1<AuthResult, String> SESSION_ID = new Func1<AuthResult, String>() {
        @Override
        public String call(AuthResult result) {
            return result.sessionId;
        }
    };
}
