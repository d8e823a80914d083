package ru.rambler.id.util;

import android.net.Uri;
import android.text.TextUtils;

import ru.rambler.id.client.model.external.SocialNetworkRID;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.AuthSocialData;
import ru.rambler.id.client.model.internal.request.AuthSocialDataNative;
import ru.rambler.id.client.model.internal.request.CreateRateLimitPassTokenData;
import ru.rambler.id.client.model.internal.request.EchoData;
import ru.rambler.id.client.model.internal.request.EmptyData;
import ru.rambler.id.client.model.internal.request.GetProfileInfoData;
import ru.rambler.id.client.model.internal.request.LoadProfileData;
import ru.rambler.id.client.model.internal.request.SessionData;
import ru.rambler.id.client.model.internal.request.TwitterCreateSessionData;

/**
 * Auxiliary class for JSON web service requests objects generation.
 */
public class RequestDataGenerator {

    /**
     * Base redirect URI; other providers get "?provider=<name>" added to it.
     */
    public static final Uri PROVIDER_URI_BASE = Uri.parse("https://id.rambler.ru/oauth-20/");
    public static final String PROVIDER_MAILRU = "mailru";
    public static final String URI_MAILRU = "https://id.rambler.ru/oauth-20/mailru/";
    public static final String PROVIDER_GOSUSLUGI
            = SocialNetworkRID.GOSUSLUGI.getProvider();
    /**
     * Unlike the other URIs this one is already percent-encoded and is returned as it is, not
     * encoded again.
     */
    public static final String URI_GOSUSLUSGI
            = "https%3A%2F%2Fid.rambler.ru%2Foauth-20%2F%3Fprovider%3Dpgumosru";
    public static final String OAUTH_FINISH_HTTPS = "https://id.rambler.ru/oauth-20/";

    /**
     * Generates web service request object, that provides "create_oauth2_web_session"
     * request to web service.
     *
     * @param accessToken user OAuth2 access token received from social network
     * @param provider provider name string
     * @return web service JSON request object
     */
    public static ApiRequestData loginWithOAuth2(String accessToken, String provider) {
        return new AuthSocialData(accessToken, provider, buildProviderURI(provider));
    }
    /**
     * Builds the request without a redirect URI, unlike loginWithOAuth2.
     */
    public static ApiRequestData loginWithOAuth2Native(String accessToken, String provider) {
        return new AuthSocialDataNative(accessToken, provider);
    }

    /**
     * Same as loginWithOAuth2 plus a version value; RequestGenerator passes its locale argument
     * here.
     */
    public static ApiRequestData loginWithOAuth2Sberbank(String accessToken, String provider, String version) {
        return new AuthSocialData(accessToken, provider, buildProviderURI(provider), version);
    }

    /**
     * Generates web service request object builder, that provides "create_twitter_web_session"
     * web request to web service
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData createTwitterWebSession(String requestToken, String verifier) {
        TwitterCreateSessionData createSessionData = new TwitterCreateSessionData();
        createSessionData.oauthToken = requestToken;
        createSessionData.oauthVerifier = verifier;
        return createSessionData;
    }

    /**
     * Generates web service request object builder, that provides "echo" web request to web
     * service.
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData echo(String message) {
        EchoData echoData = new EchoData();
        echoData.message = message;
        return echoData;
    }

    /**
     * Generates web service request object builder, that provides different requests without
     * arguments.
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData emptyData() {
        return new EmptyData();
    }

    /**
     * Generates web service request object builder, that provides "createSessionData" request to web
     * service.
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData createSessionData(String value) {
        return new SessionData(value);
    }

    /**
     * Generates web service request object builder, that provides "createRateLimitPassTokenData"
     * request to web service.
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData createRateLimitPassTokenData(String rpcOrderId,
                                                             ApiRequestData requestData,
                                                             String rpcOrderValue,
                                                             String userName) {
        return new CreateRateLimitPassTokenData(
                rpcOrderId, requestData, rpcOrderValue, userName);
    }

    /**
     * Generates web service request object builder, that provides "load_profile"
     * request to web service.
     *
     * @param token session id attached to current user session
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData loadProfile(String token) {
        return new LoadProfileData(token);
    }

    /**
     * Generates web service request object builder, that provides "get_profile_info"
     * request to web service.
     *
     * @param token session id attached to current user session
     *
     * @return web service JSON request object builder
     */
    public static ApiRequestData getProfileInfo(String token) {
        return new GetProfileInfoData(token);
    }

    public static String buildProviderURI(String provider) {
        if (TextUtils.equals(PROVIDER_MAILRU, provider)) {
            return URI_MAILRU;
        } else if (TextUtils.equals(PROVIDER_GOSUSLUGI, provider)) {
            return URI_GOSUSLUSGI;
        } else {
            Uri.Builder uriBuilder = PROVIDER_URI_BASE.buildUpon();
            // appendQueryParameter encodes the value, so names with reserved characters stay one
            // parameter.
            uriBuilder.appendQueryParameter("provider", provider);
            return uriBuilder.toString();
        }
    }
}
