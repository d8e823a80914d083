package ru.rambler.id.util;

import ru.rambler.id.client.model.internal.base.ApiRequest;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.AttachPhoneData;
import ru.rambler.id.client.model.internal.request.CreateSessionFromAuthTokenData;
import ru.rambler.id.client.model.internal.request.EmailLoginData;
import ru.rambler.id.client.model.internal.request.EmailValidationData;
import ru.rambler.id.client.model.internal.request.ExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.GetEmailAccountInfoData;
import ru.rambler.id.client.model.internal.request.GetEmailTypeData;
import ru.rambler.id.client.model.internal.request.IsExternalRegisteredData;
import ru.rambler.id.client.model.internal.request.IsRegisteredData;
import ru.rambler.id.client.model.internal.request.PhoneIsRegisteredData;
import ru.rambler.id.client.model.internal.request.PhoneLoginData;
import ru.rambler.id.client.model.internal.request.PhoneRegisterData;
import ru.rambler.id.client.model.internal.request.PhoneValidationData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.request.RegisterUserData;
import ru.rambler.id.client.model.internal.request.RpcOrderData;
import ru.rambler.id.client.model.internal.request.SuggestEmailData;
import ru.rambler.id.client.model.internal.request.UnconfirmedExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.UpdateProfileData;
import ru.rambler.id.client.model.internal.request.common.Gender;

/**
 * Generates JSON RPC request strings for communication with Rambler.id service.
 */
public class RequestGenerator {

    public static final String TAG = "ru.rambler.id.util.RequestGenerator";

    /**
     * Generates JSON RPC requests with given data and method. The data object
     * should be JSON serializable.
     *
     * @param method custom string that identifies called method
     * @param data   argument object for JSON serialization
     * @param <T>    argument class generic type
     *
     * @return JSON string that contain request with given method and data
     */
    public static <T extends ApiRequestData> String createApiRequest(String method, T data) {
        // The returned string is whatever ApiRequest.toString produces; it wraps the method name
        // and the data object.
        ApiRequest rpcRequest = new ApiRequest(method, data);
        return rpcRequest.toString();
    }

    /**
     * Makes a "Rambler::Id::suggest_email" JSON RPC request.
     *
     * @param email email string.
     * @param locale ISO-639-1 lang code with ISO-3166-1 country code string (example: "ru_RU").
     *
     * @return JSON RPC request string.
     */
    public static String suggestEmail(String email, String locale) {
        return createApiRequest(RequestMethod.SUGGEST_EMAIL,
                new SuggestEmailData(email, locale));
    }

    /**
     * Makes a "Rambler::Id::check_user_existence" JSON RPC request.
     *
     * @param login string identifies the user.
     *
     * @return JSON RPC request string.
     */
    public static String isRegistered(String login) {
        IsRegisteredData data = new IsRegisteredData();
        data.login = login;
        return createApiRequest(RequestMethod.CHECK_USER_EXISTENCE, data);
    }

    /**
     * Makes a "Rambler::Id::phone_is_registered" JSON RPC request.
     *
     * @param phone string identifies the user phone.
     *
     * @return JSON RPC request string.
     */
    public static String isPhoneRegistered(String phone) {
        PhoneIsRegisteredData data = new PhoneIsRegisteredData();
        data.phone = phone;
        return createApiRequest(RequestMethod.PHONE_IS_REGISTERED, data);
    }

    /**
     * Makes a "Rambler::Id::X::check_external_service_account_existence" JSON RPC request.
     *
     * @param accountId string identifies the user.
     * @param provider string identifies user provider.
     *
     * @return JSON RPC request string.
     */
    @Deprecated
    public static String isExternalAccountRegistered(String accountId, String provider) {
        IsExternalRegisteredData data = new IsExternalRegisteredData();
        data.accountId = accountId;
        data.provider = provider;
        return createApiRequest(RequestMethod.CHECK_EXTERNAL_SERVICE_ACCOUNT_EXISTENCE, data);
    }

    /**
     * Makes a "Rambler::Id::X::get_email_type" JSON RPC request.
     *
     * @param email email string.
     *
     * @return JSON RPC request string.
     */
    public static String getEmailType(String email) {
        GetEmailTypeData data = new GetEmailTypeData();
        data.email = email;
        return createApiRequest(RequestMethod.GET_EMAIL_TYPE, data);
    }

    /**
     * Makes a "Rambler::Id::register_user_by_phone" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String registerRamblerMail(RegisterUserData data) {
        return createApiRequest(RequestMethod.REGISTER_USER_BY_PHONE, data);
    }

    /**
     * Makes a "Rambler::Id::create_session_from_auth_token" JSON RPC request.
     *
     * @param authToken authentication token string.
     *
     * @return JSON RPC request string.
     */
    public static String createSessionFromAuthToken(String authToken) {
        return createApiRequest(RequestMethod.CREATE_SESSION_FROM_AUTH_TOKEN, new CreateSessionFromAuthTokenData(authToken));
    }

    /**
     * Makes a "Rambler::Id::create_session" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String loginViaEmail(EmailLoginData data) {
        return createApiRequest(RequestMethod.CREATE_SESSION, data);
    }

    /**
     * Makes a "Rambler::Id::X::create_session_by_external_phone_account" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String loginViaPhone(PhoneLoginData data) {
        return createApiRequest(RequestMethod.CREATE_SESSION_BY_EXTERNAL_PHONE_ACCOUNT, data);
    }

    /**
     * Makes a "Rambler::Id::create_web_session" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    @Deprecated
    public static String loginViaRamblerEmail(RamblerEmailLoginData data) {
        return createApiRequest(RequestMethod.CREATE_WEB_SESSION, data);
    }

    /**
     * Makes a "Rambler::Id::X::create_session_by_external_account" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    @Deprecated
    public static String loginViaExternalEmail(ExternalEmailLoginData data) {
        return createApiRequest(RequestMethod.CREATE_SESSION_BY_EXTERNAL_ACCOUNT, data);
    }

    /**
     * Makes a "Rambler::Id::X::register_external_phone_service_account" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String registerByPhone(PhoneRegisterData data) {
        return createApiRequest(RequestMethod.REGISTER_EXTERNAL_PHONE_SERVICE_ACCOUNT, data);
    }

    /**
     * Makes a "Rambler::Id::X::register_by_external_email" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String registerExternalEmail(ExternalAccountRegisterData data) {
        return createApiRequest(RequestMethod.REGISTER_BY_EXTERNAL_EMAIL, data);
    }

    /**
     * Makes a "Rambler::Id::X::register_unconfirmed_external_email_profile" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String registerUnconfirmedExternalEmail(
            UnconfirmedExternalAccountRegisterData data) {
        return createApiRequest(RequestMethod.REGISTER_UNCONFIRMED_EXTERNAL_EMAIL_PROFILE, data);
    }

    /**
     * Makes a "Rambler::Id::get_profile_info" JSON RPC request.
     *
     * @param sessionId string.
     *
     * @return JSON RPC request string.
     */
    public static String getProfileInfo(String sessionId) {
        return createApiRequest(RequestMethod.GET_PROFILE_INFO,
                RequestDataGenerator.getProfileInfo(sessionId));
    }

    /**
     * Makes a "Rambler::Id::change_profile" JSON RPC request.
     *
     * @param token     session id string.
     * @param birthday  user specified date of birth.
     * @param firstName user's first name.
     * @param lastName  user's last name.
     * @param gender    user's gender.
     * @param password  user's password.
     *
     * @return JSON RPC request string.
     */
    public static String updateProfile(String token,
                                       long birthday,
                                       String firstName,
                                       String lastName,
                                       Gender gender,
                                       String password) {
        UpdateProfileData data = new UpdateProfileData();
        data.sessionId = token;
        // Sent as a number; the CHANGE_PROFILE doc gives birthday in Unix seconds.
        data.birthday = birthday;
        data.firstName = firstName;
        data.lastName = lastName;
        // A null gender throws NullPointerException here, before the request is built.
        data.gender = gender.getApiValue();
        data.password = password;

        return createApiRequest(RequestMethod.CHANGE_PROFILE, data);
    }

    /**
     * Makes a "Rambler::Id::load_profile" JSON RPC request.
     *
     * @param token session id string.
     *
     * @return JSON RPC request string.
     */
    public static String loadProfile(String token) {
        return createApiRequest(RequestMethod.LOAD_PROFILE,
                RequestDataGenerator.loadProfile(token));
    }

    /**
     * Makes a "Rambler::Id::create_oauth2_web_session" JSON RPC request.
     *
     * @param accessToken user OAuth2 access token
     *                    received from social network.
     * @param providerName provider name string
     *
     * @return JSON RPC request string.
     */
    public static String loginWithOAuth2(String accessToken, String providerName) {
        return createApiRequest(RequestMethod.CREATE_OAUTH2_WEB_SESSION,
                RequestDataGenerator.loginWithOAuth2(accessToken, providerName));
    }
    public static String loginWithOAuth2Native(String accessToken, String providerName) {
        return createApiRequest(RequestMethod.CREATE_OAUTH2_WEB_SESSION,
                RequestDataGenerator.loginWithOAuth2Native(accessToken, providerName));
    }

    /**
     * The third argument goes into the data object's version slot, not a separate locale field.
     */
    public static String loginWithOAuth2Sberbank(String accessToken, String providerName, String locale) {
        return createApiRequest(RequestMethod.CREATE_OAUTH2_WEB_SESSION,
                RequestDataGenerator.loginWithOAuth2Sberbank(accessToken, providerName, locale));
    }

    /**
     * Makes a "Rambler::Common::create_rpc_order" JSON RPC request.
     *
     * @param verificationMethod verification method string.
     *
     * @return JSON RPC request string.
     */
    public static String createRpcOrder(String verificationMethod) {
        RpcOrderData data = new RpcOrderData();
        data.method = verificationMethod;
        return createApiRequest(RequestMethod.CREATE_RPC_ORDER, data);
    }

    /**
     * Makes a "Rambler::Common::create_rpc_phone_order" JSON RPC request.
     *
     * @param yescode verification method string.
     * @param phone verification destination phone string.
     * @param template verification template string.
     *
     * @return JSON RPC request string.
     */
    public static String phoneValidation(String yescode, String phone, String template) {
        PhoneValidationData data = new PhoneValidationData();
        data.phone = phone;
        data.method = yescode;
        data.template = template;
        return createApiRequest(RequestMethod.CREATE_RPC_PHONE_ORDER, data);
    }

    /**
     * Makes a "Rambler::Common::send_email_validation" JSON RPC request.
     *
     * @param yescode verification method string.
     * @param email verification destination string.
     * @param template verification template string.
     * @param language extra data string.
     *
     * @return JSON RPC request string.
     */
    public static String emailValidation(String yescode, String email, String template, String language) {
        EmailValidationData data = new EmailValidationData();
        data.email = email;
        data.method = yescode;
        data.template = template;
        data.extra = language;
        return createApiRequest(RequestMethod.SEND_EMAIL_VALIDATION, data);
    }

    /**
     * Makes a "Rambler::Id::attach_phone" JSON RPC request.
     *
     * @param sessionId session id string.
     * @param verificationToken verification token string.
     * @param verificationValue verification value string.
     *
     * @return JSON RPC request string.
     */
    public static String attachPhone(String sessionId,
                                       String verificationToken,
                                       String verificationValue) {
        AttachPhoneData data = new AttachPhoneData();
        data.sessionId = sessionId;
        // The verification token and value fill the rpc order id and value fields of the request.
        data.rpcOrderId = verificationToken;
        data.rpcOrderValue = verificationValue;
        return createApiRequest(RequestMethod.ATTACH_PHONE, data);
    }

    /**
     * Makes a "Rambler::Common::create_rate_limit_pass_token" JSON RPC request.
     *
     * @param orderId verification order id string.
     * @param requestData request data the pass token is created for.
     * @param passKey verification value string.
     * @param userName user name string.
     *
     * @return JSON RPC request string.
     */
    public static String createRateLimitPassToken(String orderId,
                                                  ApiRequestData requestData,
                                                  String passKey,
                                                  String userName) {
        // The nested requestData is the request the pass token covers; passKey goes into its
        // rpcOrderValue field.
        ApiRequestData createRateLimitPassTokenRequest
                = RequestDataGenerator.createRateLimitPassTokenData(
                orderId, requestData, passKey, userName);
        return createApiRequest(RequestMethod.CREATE_RATE_LIMIT_PASS_TOKEN,
                createRateLimitPassTokenRequest);
    }

    /**
     * Makes a "Rambler::Id::echo" JSON RPC request.
     *
     * @param message message string.
     *
     * @return JSON RPC request string.
     */
    public static String echo(String message) {
        ApiRequestData echoRequest
                = RequestDataGenerator.echo(message);
        return createApiRequest(RequestMethod.ECHO, echoRequest);
    }

    /**
     * Makes a "Rambler::Id::prolongate_session" JSON RPC request.
     *
     * @param sessionId session id string.
     *
     * @return JSON RPC request string.
     */
    public static String prolongateSession(String sessionId) {
        // Prolong and destroy both send the same SessionData shape and differ only in method name.
        return createApiRequest(RequestMethod.PROLONGATE_SESSION,
                RequestDataGenerator.createSessionData(sessionId));
    }

    /**
     * Makes a "Rambler::Id::destroy_session" JSON RPC request.
     *
     * @param sessionId session id string.
     *
     * @return JSON RPC request string.
     */
    public static String destroySession(String sessionId) {
        return createApiRequest(RequestMethod.DESTROY_SESSION,
                RequestDataGenerator.createSessionData(sessionId));
    }

    /**
     * Makes a "Rambler::Id::create_twitter_web_session" JSON RPC request.
     *
     * @param requestToken oauth_token, established during the initial step
     * @param verifier oauth_verifier, returned in response Twitter social authentication
     *
     * @return JSON RPC request string.
     */
    public static String createTwitterWebSession(String requestToken, String verifier) {
        return createApiRequest(RequestMethod.CREATE_TWITTER_WEB_SESSION,
                RequestDataGenerator.createTwitterWebSession(requestToken, verifier));
    }

    /**
     * Makes a "Rambler::Id::get_email_account_info" JSON RPC request.
     *
     * @param email email string.
     *
     * @return JSON RPC request string.
     */
    public static String getEmailAccountInfo(String email) {
        GetEmailAccountInfoData data = new GetEmailAccountInfoData();
        data.email = email;

        return createApiRequest(RequestMethod.GET_EMAIL_ACCOUNT_INFO, data);
    }

    /**
     * Makes a "Rambler::Id::get_available_domains" JSON RPC request.
     *
     * @return JSON RPC request string.
     */
    public static String getAvailableDomains() {
        // EmptyData is sent because every request needs a data object, even one without arguments.
        return createApiRequest(RequestMethod.GET_AVAILABLE_DOMAINS, RequestDataGenerator.emptyData());
    }
}
