package ru.rambler.id.protocol;

import ru.rambler.id.client.model.internal.request.common.CaptchaConfig;
import ru.rambler.id.protocol.common.ApiRequestData;
import ru.rambler.id.protocol.request.AuthPasswordData;
import ru.rambler.id.protocol.request.AuthSocialData;
import ru.rambler.id.protocol.request.CreateRateLimitPassData;
import ru.rambler.id.protocol.request.CreateRateLimitPassTokenData;
import ru.rambler.id.protocol.request.EchoData;
import ru.rambler.id.protocol.request.EmptyData;
import ru.rambler.id.protocol.request.LoadProfileData;
import ru.rambler.id.protocol.request.SessionData;
import ru.rambler.id.protocol.request.TwitterCreateSessionData;
import ru.rambler.id.protocol.request.TwitterGetTokenData;

/**
 * Static factories for the request payloads; RequestGenerator wraps each result with a method name
 * to form the full request string.
 */
public class RequestDataGenerator {

    public static ApiRequestData echo(String text) {
        return new EchoData(text);
    }

    public static ApiRequestData createRateLimitPass(String prevSessionId, ApiRequestData request) {
        // Passes a null captcha config, so the rate limit pass is requested without any captcha
        // solution.
        return createRateLimitPass(prevSessionId, request, null);
    }

    /**
     * The request argument is the original call that hit the rate limit, embedded so the pass is
     * issued for that call.
     */
    public static ApiRequestData createRateLimitPass(String prevSessionId, ApiRequestData request, CaptchaConfig captchaConfig) {
        return new CreateRateLimitPassData(prevSessionId, request, captchaConfig);
    }

    public static ApiRequestData createSessionData(String sessionId) {
        return new SessionData(sessionId);
    }

    public static ApiRequestData loadProfile(String sessionId, boolean loadEmails, boolean loadPhones, boolean loadExternalAccounts) {
        return new LoadProfileData(sessionId, loadEmails, loadPhones, loadExternalAccounts);
    }

    /**
     * Creates ApiRequestData for rambler login & password
     * @param login rambler login without domain
     * @param password plain password
     */
    @Deprecated
    public static ApiRequestData loginWithPassword(String login, String password) {
        return new AuthPasswordData(login, password);
    }

    /**
     * Creates ApiRequestData for email login & password
     * @param email user email
     * @param password plain password
     * @param deviceGuid device guid
     * @param deviceName device name
     */
    public static ApiRequestData loginWithPassword(String email, String password, String deviceGuid, String deviceName) {
        return new AuthPasswordData(email, password, deviceGuid, deviceName);
    }

    /**
     * Creates ApiRequestData for email login & password
     * @param email user email
     * @param password plain password
     * @param expire session life timeout, negative if not set
     * @param deviceGuid device guid
     * @param deviceName device name
     */
    public static ApiRequestData loginWithPassword(String email, String password, long expire, String deviceGuid, String deviceName) {
        // A negative expire turns into null, which leaves the session lifetime unset; zero still
        // goes through as an explicit value.
        return new AuthPasswordData(email, password, deviceGuid, deviceName, expire < 0 ? null : expire);
    }

    /**
     * Creates ApiRequestData for external auth token
     * @param provider external service identifier
     * @param authToken external auth token
     */
    public static ApiRequestData loginWithOAuth2(String provider, String authToken) {
        // Twitter does not use this path; it goes through the separate token and verifier payloads
        // below.
        return new AuthSocialData(provider, authToken);
    }

    public static ApiRequestData emptyData() {
        // For methods that take no parameters but still need a params object in the request.
        return new EmptyData();
    }

    public static ApiRequestData createTwitterWebSession(String oAuthToken, String oAuthVerifier) {
        return new TwitterCreateSessionData(oAuthToken, oAuthVerifier);
    }

    public static ApiRequestData createTwitterRequest() {
        return new TwitterGetTokenData();
    }

    /**
     * The rpc order id and value are the ones obtained from a prior rpc order, such as a confirmed
     * phone code.
     */
    public static ApiRequestData createRateLimitPassTokenData(String prevSessionId, ApiRequestData request, String rpcOrderId, String rpcOrderValue) {
        return new CreateRateLimitPassTokenData(prevSessionId, request, rpcOrderId, rpcOrderValue);
    }
}
