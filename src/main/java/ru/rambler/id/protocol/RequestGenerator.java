package ru.rambler.id.protocol;

import android.net.Uri;
import android.text.TextUtils;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.client.model.internal.request.common.CaptchaConfig;
import ru.rambler.id.protocol.common.ApiRequest;
import ru.rambler.id.protocol.common.ApiRequestData;
import ru.rambler.id.protocol.request.AttachPhoneData;
import ru.rambler.id.protocol.request.AuthExternalPasswordData;
import ru.rambler.id.protocol.request.EmailValidationData;
import ru.rambler.id.protocol.request.GetEmailTypeData;
import ru.rambler.id.protocol.request.IsExternalRegisteredData;
import ru.rambler.id.protocol.request.IsRegisteredData;
import ru.rambler.id.protocol.request.PhoneValidationData;
import ru.rambler.id.protocol.request.RamblerEmailLoginData;
import ru.rambler.id.protocol.request.RateLimitPassData;
import ru.rambler.id.protocol.request.RegisterExternalAccountData;
import ru.rambler.id.protocol.request.RpcOrderData;
import ru.rambler.id.protocol.request.UpdateProfileData;
import ru.rambler.id.client.model.internal.request.common.Gender;

/**
 * Class to generate rambler id requests
 */
@SuppressWarnings("deprecation")
public class RequestGenerator implements RequestMethods {

    /**
     * Public so callers can match hosts and URLs, for example to spot the OAuth finish page in a
     * web view.
     */
    public static final String RAMBLER_ID_HOST = "id.rambler.ru";
    public static final String RPC_URL = "https://id.rambler.ru/jsonrpc";
    public static final String OAUTH_FINISH_HTTPS = "https://id.rambler.ru/oauth-20/";

    private static final String LOG_TAG = RequestGenerator.class.getName();
    private static final Uri BASE_TWITTER_AUTH_URI = Uri.parse("https://api.twitter.com/oauth/authenticate");

    private static <T extends ApiRequestData> String createApiRequest(String method, T request) {
        // Each call builds a new request object and serializes it at once, so no state is shared
        // between calls.
        return new ApiRequest<T>(method, request).toString();
    }

    public static String echo(String message) {
        return createApiRequest(RequestMethods.METHOD_ECHO, RequestDataGenerator.echo(message));
    }

    /**
     * Generates api request to create rate limit pass
     * @param request ApiRequestData with api request information
     * @return api request string
     */
    public static String createRateLimitPass(RateLimitPassData request) {
        return createApiRequest(RequestMethods.METHOD_CREATE_RATE_LIMIT_PASS, request);
    }

    /**
     * Generates api request to create rate limit pass
     * @param prevSessionId previously generated rate limit pass token for this request type if exists
     * @param data ApiRequestData with api request information
     * @return api request string
     */
    @Deprecated
    public static String createRateLimitPass(String prevSessionId, ApiRequestData data) {
        // Calls the overload with a null captcha config, so no captcha solution is sent.
        return createApiRequest(METHOD_CREATE_RATE_LIMIT_PASS, RequestDataGenerator.createRateLimitPass(prevSessionId, data));
    }

    /**
     * Generates api request to create rate limit pass
     * @param prevSessionId previously generated rate limit pass token for this request type if exists
     * @param data ApiRequestData with api request information
     * @param captchaConfig CaptchaConfig with captcha solve information, null if not need
     * @return api request string
     */
    @Deprecated
    public static String createRateLimitPass(String prevSessionId, ApiRequestData data, CaptchaConfig captchaConfig) {
        return createApiRequest(METHOD_CREATE_RATE_LIMIT_PASS, RequestDataGenerator.createRateLimitPass(prevSessionId, data, captchaConfig));
    }

    /**
     * Generates api request to destroy session
     * @param sessionId session identifier to be destroyed
     * @return api request string
     */
    public static String destroySession(String sessionId) {
        return createApiRequest(METHOD_DESTROY_SESSION, RequestDataGenerator.createSessionData(sessionId));
    }

    /**
     * Generates api request to load user information
     * @param sessionId session identifier
     * @return api request string
     */
    public static String loadProfile(String sessionId) {
        // Sends only the session id, so none of the optional email, phone or external account
        // loading flags are set.
        return createApiRequest(METHOD_LOAD_PROFILE, RequestDataGenerator.createSessionData(sessionId));
    }

    /**
     * Generates api request to load user information
     * @param sessionId session identifier
     * @param loadEmails should service load emails from database
     * @param loadPhones should service load phones from database
     * @param loadExternalAccounts should service load external service accounts from database
     * @return api request string
     */
    public static String loadProfile(String sessionId, boolean loadEmails, boolean loadPhones, boolean loadExternalAccounts) {
        return createApiRequest(METHOD_LOAD_PROFILE, RequestDataGenerator.loadProfile(sessionId, loadEmails, loadPhones, loadExternalAccounts));
    }

    /**
     * Generates api request to update user information
     * @param sessionId session identifier
     * @param birthday birthday timestamp
     * @param firstname user first name
     * @param lastname user last name
     * @param gender user gender, not null
     * @param password new user password
     * @return api request string
     */
    public static String updateProfile(
            String sessionId,
            long birthday,
            String firstname,
            String lastname,
            Gender gender,
            String password) {
        UpdateProfileData data = new UpdateProfileData();
        data.sessionId = sessionId;
        // The birthday is sent as given, with no check for zero or negative values.
        data.birthday = birthday;
        data.firstname = firstname;
        data.lastname = lastname;
        // A null gender throws NullPointerException here, before any request is built.
        data.gender = gender.getApiValue();
        data.password = password;
        return createApiRequest(METHOD_CHANGE_PROFILE, data);
    }

    /**
     * Generates api request to increase session timeout
     * @param sessionId session identifier
     * @return api request string
     */
    public static String prolongateSession(String sessionId) {
        return createApiRequest(METHOD_PROLONGATE_SESSION, RequestDataGenerator.createSessionData(sessionId));
    }
	
    /**
     * Generates api request to create user session by login & password
     * @param login passport (rambler) login
     * @param password passport password
     * @return api request string
     */
    @Deprecated
    public static String loginWithPassword(String login, String password) {
        return createApiRequest(METHOD_CREATE_WEB_SESSION, RequestDataGenerator.loginWithPassword(login, password));
    }

    /**
     * Generates api request to create user session by external service account and password
     * @param provider service short name
     * @param accountId external service account id of user
     * @param password passport password
     * @param expire session timeout, negative if not set
     * @return api request string
     */
    public static String loginExternal(String provider, String accountId, String password, long expire) {
        AuthExternalPasswordData data = new AuthExternalPasswordData();
        data.accountId = accountId;
        data.password = password;
        data.provider = provider;
        // A negative expire becomes null so the session timeout is left to the server; zero is
        // sent as is.
        data.expire = expire < 0 ? null : expire;
        return createApiRequest(RequestMethods.METHOD_CREATE_SESSION_BY_EXTERNAL_ACCOUNT, data);
    }

    /**
     * Generates api request to create user session by login & password
     * @param login passport (rambler) login
     * @param password passport password
     * @param expire session timeout, negative if not set
     * @param deviceGuid device guid
     * @param deviceName device name
     * @return api request string
     */
    public static String loginWithPassword(String login, String password, long expire, String deviceGuid, String deviceName) {
        return createApiRequest(RequestMethods.METHOD_CREATE_WEB_SESSION, RequestDataGenerator.loginWithPassword(login, password, expire, deviceGuid, deviceName));
    }

    /**
     * Generates api request to create user session by external service OAuth code
     * @param provider service short name
     * @param aouth2code  external service returned auth code
     * @return api request string
     */
    public static String loginWithOAuth2(String provider, String aouth2code) {
        return createApiRequest(RequestMethods.METHOD_CREATE_OAUTH2_WEB_SESSION, RequestDataGenerator.loginWithOAuth2(provider, aouth2code));
    }

    /**
     * Generates api request to get twitter token
     * @return api request string
     */
    public static String twitterOAuth1Token() {
        return createApiRequest(METHOD_GET_TWITTER_OAUTH_TOKEN, RequestDataGenerator.createTwitterRequest());
    }

    /**
     * Generates api request for twitter login
     * @param oauthToken twitter token
     * @param oauthVerifier twitter verifier
     * @return api request string
     */
    public static String createTwitterWebSession(String oauthToken, String oauthVerifier){
        return createApiRequest(METHOD_CREATE_TWITTER_WEB_SESSION,  RequestDataGenerator.createTwitterWebSession(oauthToken, oauthVerifier));
    }

    /**
     * Bulds and returns url to social authentication page
     * @param provider service short name to authorize
     * @return url to authentication page
     */
    public static String oauthWebPage(String provider) {
        // Null or empty provider fails the check before any URL is built.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(provider), "Provider must not be empty");
        // Twitter uses OAuth 1, so its login must go through twitterOAuth1Token and
        // twitterAuthWebPage rather than this URL.
        Preconditions.checkArgument(!"twitter".equals(provider), "Provider must not be Twitter here");

        // The fixed action=view_code query comes first, and the provider is appended after it,
        // for example "...oauth-20/?action=view_code&provider=vk".
        Uri.Builder builder = Uri.parse(System.getProperty("rambler.id.oauth.url", OAUTH_FINISH_HTTPS) + "?action=view_code").buildUpon();
        // Uri.Builder encodes the provider value, so special characters cannot break the query
        // string.
        builder.appendQueryParameter("provider", provider);
        return builder.toString();
    }

    /**
     * Builds twitter auth page with twitter response token
     * @param oauthToken twitter token to authorize
     * @return url to twitter page
     */
    public static String twitterAuthWebPage(String oauthToken) {
        // The token must come from the twitterOAuth1Token response; an empty token fails the check
        // here.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(oauthToken), "OAuth Token must not be empty");

        Uri.Builder builder = Uri.parse(System.getProperty("twitter.oauth.authenticate.url", BASE_TWITTER_AUTH_URI.toString())).buildUpon();
        builder.appendQueryParameter("oauth_token", oauthToken);

        return builder.toString();
    }

    public static String loginViaRamblerEmail(RamblerEmailLoginData data) {
        return createApiRequest(RequestMethods.METHOD_CREATE_WEB_SESSION, data);
    }

    public static String emailValidation(String method, String email, String language) {
        EmailValidationData data = new EmailValidationData();
        data.email = email;
        data.method = method;
        // The language argument is sent in the template field.
        data.template = language;
        return createApiRequest(RequestMethods.METHOD_SEND_EMAIL_VALIDATION, data);
    }

    public static String phoneValidation(String method, String phone, String language) {
        PhoneValidationData data = new PhoneValidationData();
        data.phone = phone;
        data.method = method;
        data.template = language;
        // Phone validation goes through the rpc phone order method rather than a separate
        // validation method; the returned order id and value are later used by attachPhone or
        // registerExternalEmail.
        return createApiRequest(RequestMethods.METHOD_CREATE_RPC_PHONE_ORDER, data);
    }

    /**
     * Generates api request for external registration
     * @param provider external provider token
     * @param accountId external user id
     * @param passportPassword password from passport
     * @param firstName user first name
     * @param lastName user last name
     * @param birthday user birthday
     * @param gender user gender
     * @return api request string
     */
    public static String  registerExternalEmail(String provider, String accountId, String passportPassword, String firstName, String lastName, long birthday, Gender gender, String rpcOrderId, String rpcOrderValue) {
        RegisterExternalAccountData data = new RegisterExternalAccountData();

        RegisterExternalAccountData.ProfileInfo info = null;

        // The profile block is sent only when at least one field is present; a birthday of zero or
        // less counts as absent.
        if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName) || (birthday > 0) || (gender != null)) {
            info = new RegisterExternalAccountData.ProfileInfo();

            info.firstName = firstName;
            info.lastName = lastName;
            info.birthday = birthday;
            // Unlike updateProfile, a null gender is allowed here and stays null.
            info.gender = (gender == null)? null : gender.getApiValue();
        }

        data.accountId = accountId;
        data.password = passportPassword;
        // The provider is placed in the provideToken field.
        data.provideToken = provider;

        data.rpcOrderId = rpcOrderId;
        data.rpcOrderValue = rpcOrderValue;

        data.profile = info;

        return createApiRequest(RequestMethods.METHOD_REGISTER_EXTERNAL_EMAIL_SERVICE_ACCOUNT, data);
    }

    public static String getEmailType(String email) {
        GetEmailTypeData data = new GetEmailTypeData();
        data.email = email;
        return createApiRequest(RequestMethods.METHOD_GET_EMAIL_TYPE, data);
    }

    public static String isRegistered(String login) {
        IsRegisteredData data = new IsRegisteredData();
        data.login = login;
        return createApiRequest(RequestMethods.METHOD_CHECK_USER_EXISTENCE, data);
    }

    public static String isExternalRegistered(String provider, String accountId) {
        IsExternalRegisteredData data = new IsExternalRegisteredData();
        // The account id is sent in the email field of this payload.
        data.email = accountId;
        data.provider = provider;
        return createApiRequest(RequestMethods.METHOD_CHECK_EXTERNAL_SERVICE_ACCOUNT_EXISTENCE, data);
    }

    public static String attachPhone(String sessionId, String rpcOrderId, String rpcOrderValue) {
        AttachPhoneData data = new AttachPhoneData();
        data.sessionId = sessionId;
        data.rpcOrderId = rpcOrderId;
        data.rpcOrderValue = rpcOrderValue;
        return createApiRequest(RequestMethods.METHOD_ATTACH_PHONE, data);
    }

    public static String createRateLimitPassToken(String prevSessionId, ApiRequestData request, String rpcOrderId, String rpcOrderValue) {
        return createApiRequest(RequestMethods.METHOD_CREATE_RATE_LIMIT_PASS_TOKEN,  RequestDataGenerator.createRateLimitPassTokenData(prevSessionId, request, rpcOrderId, rpcOrderValue));
    }

    public static String createRpcOrder(String method) {
        RpcOrderData data = new RpcOrderData();
        data.method = method;
        return createApiRequest(RequestMethods.METHOD_CREATE_RPC_ORDER, data);
    }
}
