/*
 * Client facade for an identity service. Each public RPC method builds a JSON-RPC request string
 * with RequestGenerator, sends it through the shared rpcClient, checks the fields it needs in the
 * typed result and maps that result to an external model through ModelConverter; the location and
 * geo-list lookups use httpClient instead. Login and registration methods first call
 * setRateLimitPassTokenIfNeeded, which, when the request carries a captcha id and value, trades
 * them for a pass id and value and writes these into the request data before it is serialized.
 * Social sign-in takes two steps: a start method launches an activity for result, and the caller
 * later hands its result code and Intent to a createSessionFrom method, which checks the outcome
 * and turns the returned token into a SessionInfo. getProfileInfo, when given a context, and
 * logout keep a chain id record in a content provider in step with the session.
 */
package ru.rambler.id.client;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.id.client.activity.AuthNativeActivity;
import ru.rambler.id.client.activity.AuthSocialNetworkActivity;
import ru.rambler.id.client.activity.MailRegistrationNetworkActivity;
import ru.rambler.id.client.converter.ModelConverter;
import ru.rambler.id.client.exception.AuthCancelledException;
import ru.rambler.id.client.exception.InternalServerError;
import ru.rambler.id.client.exception.NetworkFailureException;
import ru.rambler.id.client.exception.RamblerIdUnexpectedException;
import ru.rambler.id.client.exception.SocialAuthException;
import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.id.client.model.external.CurrentLocation;
import ru.rambler.id.client.model.external.EmailAccountInfo;
import ru.rambler.id.client.model.external.EmailSuggestion;
import ru.rambler.id.client.model.external.EmailType;
import ru.rambler.id.client.model.external.GeoObject;
import ru.rambler.id.client.model.external.LoginViaPhoneResult;
import ru.rambler.id.client.model.external.PhoneRegisterInfo;
import ru.rambler.id.client.model.external.PhoneValidationReason;
import ru.rambler.id.client.model.external.Profile;
import ru.rambler.id.client.model.external.RegisterExternalEmail;
import ru.rambler.id.client.model.external.SessionInfo;
import ru.rambler.id.client.model.external.SocialNetworkRID;
import ru.rambler.id.client.model.external.ValidationOrder;
import ru.rambler.id.client.model.external.request.BaseRequest;
import ru.rambler.id.client.model.external.request.EmailLoginInfo;
import ru.rambler.id.client.model.external.request.ExternalEmailRegisterInfo;
import ru.rambler.id.client.model.external.request.PhoneLoginInfo;
import ru.rambler.id.client.model.external.request.RamblerMailRegisterInfo;
import ru.rambler.id.client.model.external.request.SendEmailValidationRequest;
import ru.rambler.id.client.model.external.request.SendSmsCodeRequest;
import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.EmailLoginData;
import ru.rambler.id.client.model.internal.request.ExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.PhoneLoginData;
import ru.rambler.id.client.model.internal.request.PhoneRegisterData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.request.RegisterUserData;
import ru.rambler.id.client.model.internal.request.UnconfirmedExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.client.model.internal.response.AuthResponse;
import ru.rambler.id.client.model.internal.response.CaptchaResponse;
import ru.rambler.id.client.model.internal.response.CreateRateLimitResponse;
import ru.rambler.id.client.model.internal.response.CreateSessionFromAuthTokenResponse;
import ru.rambler.id.client.model.internal.response.CurrentLocationData;
import ru.rambler.id.client.model.internal.response.EmptyResponse;
import ru.rambler.id.client.model.internal.response.GetAvailableDomainsResponse;
import ru.rambler.id.client.model.internal.response.GetEmailAccountInfoResponse;
import ru.rambler.id.client.model.internal.response.GetEmailTypeResponse;
import ru.rambler.id.client.model.internal.response.GetProfileInfoResponse;
import ru.rambler.id.client.model.internal.response.IsRegisteredResponse;
import ru.rambler.id.client.model.internal.response.LoadProfileResponse;
import ru.rambler.id.client.model.internal.response.OrderIdResponse;
import ru.rambler.id.client.model.internal.response.PhoneLoginResponse;
import ru.rambler.id.client.model.internal.response.ProlongateResponse;
import ru.rambler.id.client.model.internal.response.RegisterByPhoneResponse;
import ru.rambler.id.client.model.internal.response.RegisterExternalEmailResponse;
import ru.rambler.id.client.model.internal.response.SuggestEmailResponse;
import ru.rambler.id.client.model.internal.response.result.AuthResult;
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;
import ru.rambler.id.client.model.internal.response.result.CreateSessionFromAuthTokenResult;
import ru.rambler.id.client.model.internal.response.result.GetAvailableDomainsResult;
import ru.rambler.id.client.model.internal.response.result.GetEmailAccountInfoResult;
import ru.rambler.id.client.model.internal.response.result.GetEmailTypeResult;
import ru.rambler.id.client.model.internal.response.result.GetProfileInfoResult;
import ru.rambler.id.client.model.internal.response.result.IsRegisteredResult;
import ru.rambler.id.client.model.internal.response.result.LoadProfileResult;
import ru.rambler.id.client.model.internal.response.result.OrderIdResult;
import ru.rambler.id.client.model.internal.response.result.PhoneLoginResult;
import ru.rambler.id.client.model.internal.response.result.ProlongateResult;
import ru.rambler.id.client.model.internal.response.result.RegisterExternalEmailResult;
import ru.rambler.id.client.model.internal.response.result.SuggestEmailResult;
import ru.rambler.id.client.network.HttpClient;
import ru.rambler.id.client.network.RpcClient;
import ru.rambler.id.client.network.RpcClientImpl;
import ru.rambler.id.exception.AccountAlreadyExistsException;
import ru.rambler.id.exception.IncorrectPasswordException;
import ru.rambler.id.exception.InvalidCodeException;
import ru.rambler.id.exception.InvalidSessionException;
import ru.rambler.id.exception.RateLimitExceedException;
import ru.rambler.id.exception.UnexistentAccountException;
import ru.rambler.id.lib.data.FullProfileData;
import ru.rambler.id.lib.data.InternalProfileData;
import ru.rambler.id.util.DeviceIdGenerator;
import ru.rambler.id.util.RequestGenerator;

/**
 * Each instance owns one RPC client and one HTTP client. provider and providerToken are fixed at
 * construction and copied into the phone and external-account requests that need them.
 */
public class RamblerId {
    public static final String TAG = "RamblerId";

    /**
     * Starting endpoint of rpcClient; setRpcUrl can repoint it later on this instance.
     */
    public static final String DEFAULT_RPC_URL = "https://id.rambler.ru/jsonrpc";
    public static final String CURRENT_LOCATION_URL = "http://www.rambler.ru/location/current/";
    public static final String GEO_LIST_URL = "https://id.rambler.ru/location/geo_list/";

    /**
     * Intent extra keys that createSession reads for the access token and, in the SBERBANK case,
     * the nonce.
     */
    public static final String EXTRA_OAUTH_TOKEN = "oauth_token";
    public static final String EXTRA_NONCE = "nonce";

    /**
     * Request codes passed to startActivityForResult, so that returned results can be told apart
     * by request code.
     */
    public static final int SOCIAL_NETWORK_AUTH_REQUEST_CODE = 0xB0;
    public static final int NETWORK_REGISTRATION_REQUEST_CODE = 0xB1;

    /**
     * Used only by the androidx Fragment overload of startSocialNetworkAuthorization, for the
     * standalone VK and FB constants. The Activity and platform Fragment overloads use
     * SOCIAL_NETWORK_AUTH_REQUEST_CODE for every network.
     */
    public static final int SOCIAL_NATIVE_VK_AUTH_REQUEST_CODE = 0x28F5;
    public static final int SOCIAL_NATIVE_FB_AUTH_REQUEST_CODE = 0xFACE;

    /**
     * Created eagerly with DEFAULT_RPC_URL. Every RPC call in this class goes through this one
     * client, so setRpcUrl affects all of them.
     */
    public final RpcClient rpcClient = new RpcClientImpl(DEFAULT_RPC_URL);
    public final HttpClient httpClient = new HttpClient.HttpClientImpl();
    /**
     * provider is stamped into external-email and phone login data and is used in
     * isExternalAccountRegistered lookups. providerToken is set only on phone registration data.
     */
    public final String provider;
    public final String providerToken;

    public RamblerId(@NonNull String provider, @NonNull String providerToken){
        this.provider = provider;
        this.providerToken = providerToken;
    }

    /**
     * Replaces the stored chain id record. It first deletes every row at the app's chain_id
     * content URI, then inserts one row whose DATA column holds the set's toString() form; for
     * example, a set holding "a" and "b" is stored as "[a, b]" in the set's iteration order.
     */
    private void addChainIdIntoDb(@NonNull Context context, @NonNull Set<String> chainIdSet) {
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri uri = Uri.parse(String.format("content://%s.rambleridprovider/chain_id", context.getPackageName()));

        // The delete comes before the insert, so a record written for an earlier profile does not
        // remain next to the new one.
        contentResolver.delete(uri, null, null);

        final ContentValues contentValues = new ContentValues();
        contentValues.put("DATA", chainIdSet.toString());
        contentResolver.insert(uri, contentValues);
    }

    /**
     * Maps an auth activity result either to the network it reports or to an exception. RESULT_OK
     * must carry a SocialNetworkRID under "social_network", result code 2 carries an error text,
     * RESULT_CANCELED becomes AuthCancelledException, and any other code is unexpected. The null
     * Intent check runs before the code is examined, so a cancel delivered without data ends as
     * RamblerIdUnexpectedException rather than AuthCancelledException.
     */
    private SocialNetworkRID checkAuthForExceptions(int resultCode, Intent data) throws AuthCancelledException, SocialAuthException, NetworkFailureException, InternalServerError, RamblerIdUnexpectedException {
        if (data == null) {
            throw new RamblerIdUnexpectedException("intent data must not be null");
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                Object socialNetworkObject = data.getSerializableExtra("social_network");

                // instanceof also rejects a missing extra, because null is never an instance of
                // any type.
                if (!(socialNetworkObject instanceof SocialNetworkRID)) {
                    throw new RamblerIdUnexpectedException("social network is not provided");
                }

                return (SocialNetworkRID)socialNetworkObject;
            // Result code 2 is handled as a reported auth error. Its message comes from the
            // social_network_error extra and is null if that extra is absent.
            case 2:
                String error = data.getStringExtra("social_network_error");
                throw new SocialAuthException(error);
            case Activity.RESULT_CANCELED:
                throw new AuthCancelledException();
            default:
                throw new RamblerIdUnexpectedException("Unexpected activity result code: " + resultCode);
        }
    }

    /**
     * Counterpart of addChainIdIntoDb that removes the same chain_id record. It does nothing when
     * context is null, so logout can call it without a prior check.
     */
    private void clearChainIdFromDb(Context context) {
        if (context != null) {
            Uri uri = Uri.parse(String.format("content://%s.rambleridprovider/chain_id", context.getPackageName()));
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Exchanges the captcha answer held on the request for a rate-limit pass, sending the target
     * method and its request data along with the answer. Both captcha fields must be non-empty,
     * otherwise InvalidCodeException is thrown. A reply missing either passId or passValue is
     * treated as unexpected, so a caller never receives half of a pass.
     */
    @NonNull
    private CreateRateLimitPassTokenResult createRateLimitPassToken(@NonNull String method, @NonNull ApiRequestData requestData, @NonNull BaseRequest request) throws InternalServerError, RamblerIdUnexpectedException, NetworkFailureException {
        // setRateLimitPassTokenIfNeeded only checks for null, so an empty id or value that reaches
        // this point is rejected as an invalid code instead of being skipped.
        if (TextUtils.isEmpty(request.getRateLimitCaptchaId())) {
            throw new InvalidCodeException();
        }

        if (TextUtils.isEmpty(request.getRateLimitCaptchaValue())) {
            throw new InvalidCodeException();
        }

        String capchaPassTokenJson = RequestGenerator.createRateLimitPassToken(method, requestData, request.getRateLimitCaptchaId(), request.getRateLimitCaptchaValue());

        CreateRateLimitPassTokenResult result = rpcClient.callNetwork(capchaPassTokenJson, CreateRateLimitResponse.class);

        if (TextUtils.isEmpty(result.passId)) {
            throw new RamblerIdUnexpectedException("empty passId");
        }

        if (TextUtils.isEmpty(result.passValue)) {
            throw new RamblerIdUnexpectedException("empty passValue");
        }

        return result;
    }

    /**
     * Turns an already validated auth result Intent into a session. It reads the network's token
     * extras and dispatches to the matching login call; isNative chooses the native-token RPC in
     * the SBERBANK and default branches.
     */
    private SessionInfo createSession(SocialNetworkRID networkRID, Intent data, boolean isNative) {
        switch (networkRID) {
            // Both the token and the nonce must be present before either path runs. The native
            // path sends only the token. The non-native path goes through the public
            // three-argument loginOAuth2, whose SBERBANK case reaches loginOAuth2Sberbank with the
            // nonce.
            case SBERBANK:
                String token = (String) data.getSerializableExtra(EXTRA_OAUTH_TOKEN);
                if (token == null) {
                    throw new RamblerIdUnexpectedException("oauth token is not provided");
                }
                String nonce = (String) data.getSerializableExtra(EXTRA_NONCE);
                if (nonce == null) {
                    throw new RamblerIdUnexpectedException("nonce is not provided");
                }
                if(isNative){
                    return loginOAuth2Native(networkRID, token);
                } else {
                    return loginOAuth2(networkRID, token, nonce);
                }
            // Here the token is read with getStringExtra, and an oauth_verifier extra is also
            // required. isNative has no effect for this network, which always uses
            // loginTwitterOAuth2.
            case TWITTER:
                String twitterToken = data.getStringExtra(EXTRA_OAUTH_TOKEN);

                if (twitterToken == null) {
                    throw new RamblerIdUnexpectedException("oauth token is not provided");
                }

                String oauthVerifier = data.getStringExtra("oauth_verifier");

                if (oauthVerifier == null) {
                    throw new RamblerIdUnexpectedException("oauthVerifier is not provided for " + networkRID);
                }

                return loginTwitterOAuth2(twitterToken, oauthVerifier);
            // Every other network needs only the token. isNative chooses loginOAuth2Native over
            // the two-argument loginOAuth2.
            default:
                String defaultToken = (String) data.getSerializableExtra(EXTRA_OAUTH_TOKEN);
                if (defaultToken == null) {
                    throw new RamblerIdUnexpectedException("oauth token is not provided");
                }

                if(isNative){
                    return loginOAuth2Native(networkRID, defaultToken);
                } else {
                    return loginOAuth2(networkRID, defaultToken);
                }
        }
    }

    /**
     * Chooses the activity that handles a network's sign-in. GOOGLE has its own activity, the
     * three standalone constants go to AuthNativeActivity with the rid, and all other networks use
     * AuthSocialNetworkActivity, which also receives the rid.
     */
    private Intent getIntentForSocialNetworkAuthorization(@NonNull Context context, @NonNull SocialNetworkRID rid) {
        if (rid.equals(SocialNetworkRID.GOOGLE)) {
            return AuthGoogleNetworkActivity.getStartIntent(context);
        }

        if (rid.equals(SocialNetworkRID.VKONTAKTE_STANDALONE) || rid.equals(SocialNetworkRID.VKONTAKTE_RID_STANDALONE) || rid.equals(SocialNetworkRID.FACEBOOK_STANDALONE)) {
            return AuthNativeActivity.getStartIntent(context, rid);
        }

        return AuthSocialNetworkActivity.getStartIntent(context, rid);
    }

    /**
     * Fetches a captcha issued for the given RPC method and builds a Captcha model from it. The
     * order id must be non-empty, the b64 field is Base64-decoded into bytes, and the bytes are
     * decoded into a Bitmap. Any stage that cannot produce a value throws
     * RamblerIdUnexpectedException.
     */
    @NonNull
    private Captcha getRpcOrder(@NonNull String method) throws InternalServerError, RamblerIdUnexpectedException, NetworkFailureException {
        final String capchaRequestJson = RequestGenerator.createRpcOrder(method);
        final CaptchaResult captchaResult = rpcClient.callNetwork(capchaRequestJson, CaptchaResponse.class);

        // Checked before any decoding, so a reply without an order id fails without doing image
        // work.
        if ("".equals(captchaResult.orderId) || captchaResult.orderId == null) {
            throw new RamblerIdUnexpectedException("passId mustn't be null");
        }

        final byte[] bytes;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. It is rewrapped so
            // that callers see the same exception type as for other bad replies.
            bytes = Base64.decode(captchaResult.b64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new RamblerIdUnexpectedException("Cannot decode base64 to bytes", e);
        }

        if (bytes == null) {
            throw new RamblerIdUnexpectedException("Cannot decode base64 to bytes");
        } else {
            // BitmapFactory.decodeByteArray returns null instead of throwing when the bytes are
            // not a supported image, which is why the null check follows.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            if (bitmap == null) {
                throw new RamblerIdUnexpectedException("Cannot decode bytes to bitmap");
            } else {
                return new Captcha(
                        captchaResult.orderId,
                        bitmap,
                        captchaResult.captchaAlphabet
                );
            }
        }
    }

    /**
     * Asks the server how many accounts match the identifier under the given provider. Any
     * positive found count means registered: 0 gives false, and 1 or more gives true.
     */
    private boolean isExternalAccountRegistered(@NonNull String account, @NonNull String provider) throws RateLimitExceedException, RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String json = RequestGenerator.isExternalAccountRegistered(account, provider);
        IsRegisteredResult result = rpcClient.callNetwork(json, IsRegisteredResponse.class);
        return result.found > 0;
    }

    /**
     * Exchanges a social access token for a session through the OAuth2 login RPC. A usable reply
     * needs a non-empty sessionId, a session object and a non-empty login. loginOAuth2Native,
     * loginOAuth2Sberbank and loginTwitterOAuth2 repeat these same three checks and differ only in
     * the request they build.
     */
    @NonNull
    private SessionInfo loginOAuth2(@NonNull SocialNetworkRID socialNetworkRID, @NonNull String accessToken) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String authJson = RequestGenerator.loginWithOAuth2(accessToken, socialNetworkRID.getProvider());

        AuthResult result = rpcClient.callNetwork(authJson, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("Session is empty or null");
        }

        if (result.session == null) {
            throw new RamblerIdUnexpectedException("Session info object is null");
        }

        if (TextUtils.isEmpty(result.session.login)) {
            throw new RamblerIdUnexpectedException("Login info was not provided");
        }

        return new SessionInfo(result.sessionId, result.session.login);
    }

    /**
     * Same checks as the two-argument loginOAuth2, but the request is built with
     * loginWithOAuth2Native; this is the path createSession takes when isNative is true.
     */
    @NonNull
    private SessionInfo loginOAuth2Native(@NonNull SocialNetworkRID socialNetworkRID, @NonNull String socialAccessToken) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String authJson = RequestGenerator.loginWithOAuth2Native(socialAccessToken, socialNetworkRID.getProvider());

        AuthResult result = rpcClient.callNetwork(authJson, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("Session is empty or null");
        }

        if (result.session == null) {
            throw new RamblerIdUnexpectedException("Session info object is null");
        }

        if (TextUtils.isEmpty(result.session.login)) {
            throw new RamblerIdUnexpectedException("Login info was not provided");
        }

        return new SessionInfo(result.sessionId, result.session.login);
    }

    /**
     * Variant whose request also carries a nonce, which comes either from the auth Intent or from
     * the extra argument of the public loginOAuth2.
     */
    @NonNull
    private SessionInfo loginOAuth2Sberbank(@NonNull SocialNetworkRID socialNetworkRID, @NonNull String accessToken, @NonNull String nonce) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String authJson = RequestGenerator.loginWithOAuth2Sberbank(accessToken, socialNetworkRID.getProvider(), nonce);

        AuthResult result = rpcClient.callNetwork(authJson, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("Session is empty or null");
        }

        if (result.session == null) {
            throw new RamblerIdUnexpectedException("Session info object is null");
        }

        if (TextUtils.isEmpty(result.session.login)) {
            throw new RamblerIdUnexpectedException("Login info was not provided");
        }

        return new SessionInfo(result.sessionId, result.session.login);
    }

    /**
     * Takes the token and verifier instead of a SocialNetworkRID, because the request builder it
     * calls serves only this one network.
     */
    @NonNull
    private SessionInfo loginTwitterOAuth2(@NonNull String twitterToken, @NonNull String twitterVerifier) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String authJson = RequestGenerator.createTwitterWebSession(twitterToken, twitterVerifier);

        AuthResult result = rpcClient.callNetwork(authJson, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("Session is empty or null");
        }

        if (result.session == null) {
            throw new RamblerIdUnexpectedException("Session info object is null");
        }

        if (TextUtils.isEmpty(result.session.login)) {
            throw new RamblerIdUnexpectedException("Login info was not provided");
        }

        return new SessionInfo(result.sessionId, result.session.login);
    }

    /**
     * Mutates requestData in place. When both captcha fields of the request are non-null, a pass
     * is fetched and its id and value are stored on requestData; this must happen before
     * RequestGenerator serializes the data, or the pass would not be sent. If either field is
     * null, nothing extra is requested and the call goes out without a pass.
     */
    private void setRateLimitPassTokenIfNeeded(@NonNull String method, @NonNull ApiRequestData requestData, @NonNull BaseRequest request) throws NetworkFailureException, RamblerIdUnexpectedException, InternalServerError {
        if (request.getRateLimitCaptchaId() != null && request.getRateLimitCaptchaValue() != null) {
            CreateRateLimitPassTokenResult rpcResult = createRateLimitPassToken(method, requestData, request);
            requestData.rateLimitPassId = rpcResult.passId;
            requestData.rateLimitPassValue = rpcResult.passValue;
        }
    }

    /**
     * Success is signalled only by callNetwork returning without an exception; the empty reply is
     * not inspected.
     */
    public void attachPhone(@NonNull String sessionId, @NonNull String sessionLogin, @NonNull String externalToken) throws RamblerIdUnexpectedException, InvalidCodeException, InternalServerError, NetworkFailureException {
        final String json = RequestGenerator.attachPhone(sessionId, sessionLogin, externalToken);
        rpcClient.callNetwork(json, EmptyResponse.class);
    }

    /**
     * Turns an auth token, such as the one wrapped in RegisterExternalEmail by the registration
     * methods, into a session id. A missing or empty id throws.
     */
    @NonNull
    public String createSessionFromAuthToken(@NonNull String authToken) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String json = RequestGenerator.createSessionFromAuthToken(authToken);
        CreateSessionFromAuthTokenResult result = rpcClient.callNetwork(json, CreateSessionFromAuthTokenResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("Session id must not be null");
        }

        return result.sessionId;
    }

    /**
     * Entry point for results of the social auth activities. checkAuthForExceptions validates the
     * result code and Intent, then createSession logs in through the non-native RPCs.
     */
    @NonNull
    public SessionInfo createSessionFromOauthToken(int resultCode, Intent data) throws AuthCancelledException, SocialAuthException, NetworkFailureException, InternalServerError, RamblerIdUnexpectedException {
        SocialNetworkRID rid = checkAuthForExceptions(resultCode, data);
        return createSession(rid, data, false);
    }

    /**
     * Same validation as createSessionFromOauthToken, but createSession uses loginOAuth2Native
     * where the network allows it; TWITTER still uses its own login.
     */
    @NonNull
    public SessionInfo createSessionFromOauthTokenNative(int resultCode, Intent data) throws AuthCancelledException, SocialAuthException, NetworkFailureException, InternalServerError, RamblerIdUnexpectedException {
        SocialNetworkRID rid = checkAuthForExceptions(resultCode, data);
        return createSession(rid, data, true);
    }

    /**
     * Handles an auth result whose Intent already carries a session id under "rsid". The id is
     * used to load the profile, and the profile's account becomes the session login. Passing a
     * null context to getProfileInfo means no chain id record is written here. The error and
     * cancel codes map the same way as in checkAuthForExceptions, and a null Intent is rejected
     * first.
     */
    @NonNull
    public SessionInfo createSessionFromRsid(int resultCode, Intent data) throws AuthCancelledException, SocialAuthException, NetworkFailureException, InternalServerError, RamblerIdUnexpectedException {
        if (data == null) {
            throw new RamblerIdUnexpectedException("intent data must not be null");
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                String rsid = data.getStringExtra("rsid");

                Profile externalProfile = getProfileInfo(null, rsid);
                return new SessionInfo(rsid, externalProfile.getAccount());
            case 2:
                String error = data.getStringExtra("social_network_error");
                throw new SocialAuthException(error);
            case Activity.RESULT_CANCELED:
                throw new AuthCancelledException();
            default:
                throw new RamblerIdUnexpectedException("Unexpected activity result code: " + resultCode);
        }
    }


    /**
     * A missing domains list is an error, but an empty list is returned unchanged.
     */
    @NonNull
    public List<String> getAvailableDomains() throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        String json = RequestGenerator.getAvailableDomains();
        GetAvailableDomainsResult result = rpcClient.callNetwork(json, GetAvailableDomainsResponse.class);

        List<String> domains = result.domains;

        if (domains == null) {
            throw new RamblerIdUnexpectedException("domains is null");
        }

        return domains;
    }

    /**
     * Uses a plain HTTP GET on the location endpoint instead of the RPC client; ModelConverter
     * maps the parsed data to the public model.
     */
    public CurrentLocation getCurrentLocation() {
        CurrentLocationData result = httpClient.get(CurrentLocationData.class, CURRENT_LOCATION_URL);
        return ModelConverter.toCurrentLocation(result);
    }

    @NonNull
    public String getDeviceId(@NonNull Context context) {
        return DeviceIdGenerator.readDeviceId(context);
    }

    public EmailAccountInfo getEmailAccountInfo(@NonNull String login) {
        String json = RequestGenerator.getEmailAccountInfo(login);
        GetEmailAccountInfoResult result = rpcClient.callNetwork(json, GetEmailAccountInfoResponse.class);
        return ModelConverter.toEmailAccountInfo(result);
    }

    /**
     * Two checks apply. The nested result must exist, and its API type string must map to a known
     * EmailType; a null from getByApiEmailType, meaning an unrecognised type, becomes
     * RamblerIdUnexpectedException.
     */
    @NonNull
    public EmailType getEmailType(@NonNull String email) throws RamblerIdUnexpectedException, InternalServerError, RateLimitExceedException, NetworkFailureException {
        String json = RequestGenerator.getEmailType(email);
        GetEmailTypeResult result = rpcClient.callNetwork(json, GetEmailTypeResponse.class);

        GetEmailTypeResult.Result resultResult = result.result;

        if (resultResult == null) {
            throw new RamblerIdUnexpectedException("GetEmailTypeResult.result is null");
        }

        EmailType emailType = EmailType.getByApiEmailType(resultResult.type);

        if (emailType == null) {
            throw new RamblerIdUnexpectedException("Unknown email type");
        }

        return emailType;
    }

    /**
     * Sends query and type as the "s" and "type" parameters of a GET request, parses the body into
     * a raw Map, and lets ModelConverter build the GeoObject list from it.
     */
    public List<GeoObject> getGeoList(String query, String type) {
        Map map = httpClient.get(Map.class, GEO_LIST_URL, new Pair<>("s", query), new Pair<>("type", type));
        return ModelConverter.toGeoObjectList(map);
    }

    /**
     * Older profile call based on loadProfile. It maps InternalProfileData and, unlike
     * getProfileInfo, never writes the chain id record.
     */
    @Deprecated
    @NonNull
    public Profile getProfile(@NonNull String sessionId) throws RamblerIdUnexpectedException, InternalServerError, InvalidSessionException, NetworkFailureException {
        String json = RequestGenerator.loadProfile(sessionId);

        LoadProfileResult result = rpcClient.callNetwork(json, LoadProfileResponse.class);

        InternalProfileData profileData = result.profile;

        if (profileData == null) {
            throw new RamblerIdUnexpectedException("Profile is null");
        }

        return ModelConverter.toExternalProfile(profileData);
    }

    /**
     * Loads the full profile for a session and maps it to Profile. When a context is given, the
     * profile's chain id set replaces the stored record through addChainIdIntoDb, so the provider
     * reflects the last profile loaded with a context; passing null skips that side effect. If the
     * record write throws, the profile is not returned.
     */
    @NonNull
    public Profile getProfileInfo(@Nullable Context context, @NonNull String sessionId) throws RamblerIdUnexpectedException, InternalServerError, InvalidSessionException, NetworkFailureException {
        String json = RequestGenerator.getProfileInfo(sessionId);

        GetProfileInfoResult result = rpcClient.callNetwork(json, GetProfileInfoResponse.class);

        FullProfileData profileData = result.fullProfileData;

        if (profileData == null) {
            throw new RamblerIdUnexpectedException("Profile is null");
        }

        Profile profile = ModelConverter.toExternalProfile(profileData);

        if (context != null) {
            addChainIdIntoDb(context, profile.getChainId());
        }

        return profile;
    }

    /**
     * Delegates to getRpcOrder with the rate-limit pass token method name, so the captcha is
     * issued for that method.
     */
    @NonNull
    public Captcha getRateLimitCaptcha() throws InternalServerError, RamblerIdUnexpectedException, NetworkFailureException {
        return getRpcOrder("Rambler::Common::create_rate_limit_pass_token");
    }

    /**
     * A null list is an error. The check runs before ModelConverter builds the suggestions from
     * the whole result.
     */
    @NonNull
    public List<EmailSuggestion> getSuggestedEmails(@NonNull String prefix, @NonNull String accountHint) throws InternalServerError, RamblerIdUnexpectedException, NetworkFailureException {
        String json = RequestGenerator.suggestEmail(prefix, accountHint);
        SuggestEmailResult result = rpcClient.callNetwork(json, SuggestEmailResponse.class);

        if (result.emails == null) {
            throw new RamblerIdUnexpectedException("email list is null");
        }

        return ModelConverter.toEmailSuggestList(result);
    }

    /**
     * Every '@' in the email is replaced by '#' before the lookup, so "user@host" is sent as
     * "user#host". The account is checked under this instance's provider.
     */
    @Deprecated
    public boolean isExternalEmailRegistered(@NonNull String email) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException, RateLimitExceedException {
        return isExternalAccountRegistered(email.replace("@", "#"), provider);
    }

    /**
     * Same lookup as isExternalEmailRegistered, but the phone is sent unchanged.
     */
    public boolean isPhoneRegistered(@NonNull String phone) throws InternalServerError, RamblerIdUnexpectedException, RateLimitExceedException, NetworkFailureException {
        return isExternalAccountRegistered(phone, provider);
    }

    /**
     * Uses a separate RPC that takes no provider. A found count above 0 means registered.
     */
    public boolean isPhoneRegisteredInRambler(@NonNull String phone) throws InternalServerError, RamblerIdUnexpectedException, RateLimitExceedException {
        String json = RequestGenerator.isPhoneRegistered(phone);
        IsRegisteredResult result = rpcClient.callNetwork(json, IsRegisteredResponse.class);
        return result.found > 0;
    }

    /**
     * An unknown account arrives from callNetwork as UnexistentAccountException, which is caught
     * and turned into false. Any other exception still propagates, and a normal reply yields its
     * isOk flag.
     */
    public boolean isRamblerEmailRegistered(@NonNull String email) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException, RateLimitExceedException {
        String json = RequestGenerator.isRegistered(email);

        try {
            ApiResult result = rpcClient.callNetwork(json, EmptyResponse.class);
            return result.isOk();
        } catch (UnexistentAccountException e) {
            return false;
        }
    }

    /**
     * Converts the public login info to request data, attaches a rate-limit pass when the info
     * carries a captcha answer, and then creates a session. Only the session id is returned, and
     * an empty one throws.
     */
    @NonNull
    public String loginViaEmail(@NonNull EmailLoginInfo emailLoginInfo) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException, InvalidCodeException, IncorrectPasswordException {
        EmailLoginData emailLoginData = ModelConverter.toEmailLoginData(emailLoginInfo);
        setRateLimitPassTokenIfNeeded("Rambler::Id::create_session", emailLoginData, emailLoginInfo);

        String json = RequestGenerator.loginViaEmail(emailLoginData);
        AuthResult result = rpcClient.callNetwork(json, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("SessionId must not be null or empty");
        }

        return result.sessionId;
    }

    /**
     * Before the pass is fetched, this instance's provider is written into the request data, so
     * the pass request is made over the same data that will be sent. The rest of the flow matches
     * loginViaEmail.
     */
    @Deprecated
    @NonNull
    public String loginViaExternalEmail(@NonNull EmailLoginInfo emailLoginInfo) throws RamblerIdUnexpectedException, InternalServerError, RateLimitExceedException, NetworkFailureException {
        ExternalEmailLoginData externalEmailLoginData = ModelConverter.toExternalEmailLoginData(emailLoginInfo);
        externalEmailLoginData.provider = provider;
        setRateLimitPassTokenIfNeeded("Rambler::Id::X::create_session_by_external_account", externalEmailLoginData, emailLoginInfo);

        String json = RequestGenerator.loginViaExternalEmail(externalEmailLoginData);
        AuthResult result = rpcClient.callNetwork(json, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("SessionId must not be null or empty");
        }

        return result.sessionId;
    }

    /**
     * As in loginViaExternalEmail, the provider is set before the pass is requested. The phone
     * login reply is handed to ModelConverter without a sessionId check in this method.
     */
    @NonNull
    public LoginViaPhoneResult loginViaPhone(@NonNull PhoneLoginInfo phoneLoginInfo) throws RateLimitExceedException, RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {
        PhoneLoginData phoneLoginData = ModelConverter.toPhoneLoginData(phoneLoginInfo);
        phoneLoginData.provider = provider;
        setRateLimitPassTokenIfNeeded("Rambler::Id::X::create_session_by_external_phone_account", phoneLoginData, phoneLoginInfo);

        String json = RequestGenerator.loginViaPhone(phoneLoginData);
        PhoneLoginResult result = rpcClient.callNetwork(json, PhoneLoginResponse.class);
        return ModelConverter.toLoginViaPhoneResult(result);
    }

    /**
     * Web-session variant of loginViaEmail. It follows the same flow with its own converter, pass
     * method name and request builder.
     */
    @Deprecated
    @NonNull
    public String loginViaRamblerEmail(@NonNull EmailLoginInfo emailLoginInfo) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException, InvalidCodeException, IncorrectPasswordException {
        RamblerEmailLoginData ramblerEmailLoginData = ModelConverter.toRamblerEmailLoginData(emailLoginInfo);

        setRateLimitPassTokenIfNeeded("Rambler::Id::create_web_session", ramblerEmailLoginData, emailLoginInfo);

        String json = RequestGenerator.loginViaRamblerEmail(ramblerEmailLoginData);
        AuthResult result = rpcClient.callNetwork(json, AuthResponse.class);

        if (TextUtils.isEmpty(result.sessionId)) {
            throw new RamblerIdUnexpectedException("SessionId must not be null or empty");
        }

        return result.sessionId;
    }

    /**
     * Destroys the session on the server first. The local chain id record is cleared only when
     * that call returns normally, because an exception from callNetwork skips clearChainIdFromDb.
     * The return value is the reply's isOk flag.
     */
    public boolean logout(@NonNull Context context, @NonNull String sessionId) throws RamblerIdUnexpectedException, InternalServerError, InvalidSessionException, NetworkFailureException {
        String json = RequestGenerator.destroySession(sessionId);
        ApiResult result = rpcClient.callNetwork(json, EmptyResponse.class);

        clearChainIdFromDb(context);

        return result.isOk();
    }

    /**
     * Returns the reply's ttl field unchanged.
     */
    public long prolongateSession(@NonNull String sessionId) throws RamblerIdUnexpectedException, InternalServerError, InvalidSessionException, NetworkFailureException {
        final String json = RequestGenerator.prolongateSession(sessionId);

        final ProlongateResult result = rpcClient.callNetwork(json, ProlongateResponse.class);

        return result.ttl;
    }

    /**
     * Attaches providerToken, not provider, and does so before the pass is requested, so the token
     * is part of the data the pass is made for. The reply is discarded; success means no exception
     * was thrown.
     */
    public void registerByPhone(@NonNull PhoneRegisterInfo phoneRegisterInfo) throws InvalidCodeException, RamblerIdUnexpectedException, NetworkFailureException, InternalServerError, AccountAlreadyExistsException {
        PhoneRegisterData phoneRegisterData = ModelConverter.toPhoneRegisterData(phoneRegisterInfo);
        phoneRegisterData.providerToken = this.providerToken;
        setRateLimitPassTokenIfNeeded("Rambler::Id::X::register_external_phone_service_account", phoneRegisterData, phoneRegisterInfo);

        String json = RequestGenerator.registerByPhone(phoneRegisterData);
        rpcClient.callNetwork(json, RegisterByPhoneResponse.class);
    }

    /**
     * Returns only the authToken from the reply, wrapped in RegisterExternalEmail.
     * createSessionFromAuthToken can turn such a token into a session id.
     */
    public RegisterExternalEmail registerExternalEmail(@NonNull ExternalEmailRegisterInfo externalEmailRegisterInfo) throws InvalidCodeException, RamblerIdUnexpectedException, NetworkFailureException, InternalServerError, AccountAlreadyExistsException {
        ExternalAccountRegisterData externalAccountRegisterData = ModelConverter.toExternalAccountRegisterData(externalEmailRegisterInfo);
        setRateLimitPassTokenIfNeeded("Rambler::Id::X::register_by_external_email", externalAccountRegisterData, externalEmailRegisterInfo);

        String json = RequestGenerator.registerExternalEmail(externalAccountRegisterData);
        RegisterExternalEmailResult result = rpcClient.callNetwork(json, RegisterExternalEmailResponse.class);

        return new RegisterExternalEmail(result.authToken);
    }

    /**
     * Registers a mailbox using its own pass method name and request builder. The reply is not
     * inspected.
     */
    public void registerRamblerMail(@NonNull RamblerMailRegisterInfo ramblerMailRegisterInfo) throws InvalidCodeException, RamblerIdUnexpectedException, NetworkFailureException, InternalServerError, AccountAlreadyExistsException {
        RegisterUserData registerUserData = ModelConverter.toRegisterUserData(ramblerMailRegisterInfo);
        setRateLimitPassTokenIfNeeded("Rambler::Id::register_user_by_phone", registerUserData, ramblerMailRegisterInfo);

        String json = RequestGenerator.registerRamblerMail(registerUserData);
        rpcClient.callNetwork(json, EmptyResponse.class);
    }

    /**
     * Same flow as registerExternalEmail, but with the unconfirmed-profile converter, pass method
     * name and request builder.
     */
    public RegisterExternalEmail registerUnconfirmedExternalEmail(@NonNull ExternalEmailRegisterInfo externalEmailRegisterInfo) throws InvalidCodeException, RamblerIdUnexpectedException, NetworkFailureException, InternalServerError, AccountAlreadyExistsException {
        UnconfirmedExternalAccountRegisterData unconfirmedExternalAccountRegisterData = ModelConverter.toUnconfirmedExternalAccountRegisterData(externalEmailRegisterInfo);
        setRateLimitPassTokenIfNeeded("Rambler::Id::X::register_unconfirmed_external_email_profile", unconfirmedExternalAccountRegisterData, externalEmailRegisterInfo);

        String json = RequestGenerator.registerUnconfirmedExternalEmail(unconfirmedExternalAccountRegisterData);
        RegisterExternalEmailResult result = rpcClient.callNetwork(json, RegisterExternalEmailResponse.class);

        return new RegisterExternalEmail(result.authToken);
    }

    /**
     * The validation reason supplies the API method, so one method serves every reason; the email,
     * template and extra are passed as given. There is no rate-limit pass step here, and an empty
     * orderId is rejected before conversion.
     */
    @NonNull
    public ValidationOrder sendEmailValidation(@NonNull SendEmailValidationRequest sendEmailValidationRequest) throws RamblerIdUnexpectedException, InternalServerError, NetworkFailureException {

        String json = RequestGenerator.emailValidation(sendEmailValidationRequest.getEmailValidationReason().getApiMethod(), sendEmailValidationRequest.getEmail(), sendEmailValidationRequest.getTemplate(), sendEmailValidationRequest.getExtra());
        OrderIdResult result = rpcClient.callNetwork(json, OrderIdResponse.class);

        if (TextUtils.isEmpty(result.orderId)) {
            throw new RamblerIdUnexpectedException("OrderId field must not be null or empty");
        }

        return ModelConverter.toValidationOrder(result);
    }

    /**
     * The phone validation reason selects the API method, and the phone and SMS template are sent
     * unchanged. No rate-limit pass is attached, and an empty orderId throws before conversion.
     */
    @NonNull
    public ValidationOrder sendSmsCode(@NonNull SendSmsCodeRequest sendSmsCodeRequest) throws RamblerIdUnexpectedException, InternalServerError, RateLimitExceedException {

        PhoneValidationReason phoneValidationReason = sendSmsCodeRequest.getPhoneValidationReason();
        String phone = sendSmsCodeRequest.getPhone();
        String smsTemplate = sendSmsCodeRequest.getSmsTemplate();

        String json = RequestGenerator.phoneValidation(phoneValidationReason.getApiMethod(), phone, smsTemplate);
        OrderIdResult result = rpcClient.callNetwork(json, OrderIdResponse.class);

        if (TextUtils.isEmpty(result.orderId)) {
            throw new RamblerIdUnexpectedException("OrderId field must not be null or empty");
        }

        return ModelConverter.toValidationOrder(result);
    }

    /**
     * Repoints the shared rpcClient, which every RPC method of this instance uses.
     */
    public void setRpcUrl(@NonNull String rpcUrl) {
        rpcClient.setRpcUrl(rpcUrl);
    }

    /**
     * The Activity, platform Fragment and androidx Fragment overloads of this method differ only
     * in what starts the registration activity and which object supplies the Intent's context; all
     * of them use NETWORK_REGISTRATION_REQUEST_CODE.
     */
    public void startMailNetworkRegistration(@NonNull Activity activity) {
        activity.startActivityForResult(new Intent(activity, MailRegistrationNetworkActivity.class), NETWORK_REGISTRATION_REQUEST_CODE);
    }

    /**
     * Uses SOCIAL_NETWORK_AUTH_REQUEST_CODE for every network, the standalone ones included. Only
     * the androidx Fragment overload varies the code.
     */
    public void startSocialNetworkAuthorization(@NonNull Activity activity, @NonNull SocialNetworkRID socialNetworkRID) {
        activity.startActivityForResult(getIntentForSocialNetworkAuthorization(activity, socialNetworkRID), SOCIAL_NETWORK_AUTH_REQUEST_CODE);
    }

    /**
     * Sends the session, chain id, names, gender and birthday in one update request. firstName and
     * lastName may be null and are passed through as they are. Success means no exception was
     * thrown.
     */
    public void updateProfile(@NonNull String sessionId, long chainId, String firstName, String lastName, @NonNull Gender gender, @NonNull String birthday) throws IncorrectPasswordException, RamblerIdUnexpectedException, InternalServerError, InvalidSessionException {
        final String json = RequestGenerator.updateProfile(sessionId, chainId, firstName, lastName, gender, birthday);

        rpcClient.callNetwork(json, EmptyResponse.class);
    }

    /**
     * The Intent's context is taken from fragment.getActivity().
     */
    public void startMailNetworkRegistration(@NonNull Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MailRegistrationNetworkActivity.class), NETWORK_REGISTRATION_REQUEST_CODE);
    }

    /**
     * Picks the request code by network, so standalone VK, standalone FB and all other results can
     * be told apart by request code. The Intent itself comes from
     * getIntentForSocialNetworkAuthorization with the fragment's context.
     */
    public void startSocialNetworkAuthorization(@NonNull androidx.fragment.app.Fragment fragment, @NonNull SocialNetworkRID socialNetworkRID) {
        Intent intent = getIntentForSocialNetworkAuthorization(fragment.getContext(), socialNetworkRID);
        if((socialNetworkRID == SocialNetworkRID.VKONTAKTE_STANDALONE) || (socialNetworkRID == SocialNetworkRID.VKONTAKTE_RID_STANDALONE)){
            fragment.startActivityForResult(intent, SOCIAL_NATIVE_VK_AUTH_REQUEST_CODE);
        } else if(socialNetworkRID == SocialNetworkRID.FACEBOOK_STANDALONE) {
            fragment.startActivityForResult(intent, SOCIAL_NATIVE_FB_AUTH_REQUEST_CODE);
        } else {
            fragment.startActivityForResult(intent, SOCIAL_NETWORK_AUTH_REQUEST_CODE);
        }
    }

    /**
     * Same as the other overloads, except that the Intent's context comes from fragment.b1().
     */
    public void startMailNetworkRegistration(@NonNull androidx.fragment.app.Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.b1(), MailRegistrationNetworkActivity.class), NETWORK_REGISTRATION_REQUEST_CODE);
    }

    /**
     * Platform Fragment overload. The fragment's activity supplies the context, and the request
     * code is the same for every network.
     */
    public void startSocialNetworkAuthorization(@NonNull Fragment fragment, @NonNull SocialNetworkRID socialNetworkRID) {
        fragment.startActivityForResult(getIntentForSocialNetworkAuthorization(fragment.getActivity(), socialNetworkRID), SOCIAL_NETWORK_AUTH_REQUEST_CODE);
    }

    /**
     * Public login for a token obtained outside the auth activities. For TWITTER, extra is the
     * verifier; for SBERBANK, it is the nonce, and both cases throw when extra is null. Other
     * networks ignore extra and use the two-argument loginOAuth2. The non-native SBERBANK branch
     * of createSession also comes through here.
     */
    @NonNull
    public SessionInfo loginOAuth2(@NonNull SocialNetworkRID socialNetworkRID, @NonNull String accessToken, @Nullable String extra) {
        switch (socialNetworkRID) {
            case TWITTER:
                if (extra == null) {
                    throw new RamblerIdUnexpectedException("oauthVerifier is not provided for " + socialNetworkRID);
                }
                return loginTwitterOAuth2(accessToken, extra);
            case SBERBANK:
                if (extra == null) {
                    throw new RamblerIdUnexpectedException("nonce is not provided for " + socialNetworkRID);
                }
                return loginOAuth2Sberbank(socialNetworkRID, accessToken, extra);
            default:
                return loginOAuth2(socialNetworkRID, accessToken);
        }
    }
}
