package ru.rambler.id.util;

/**
 * Rambler.id JSON RPC methods.
 */
public final class RequestMethod {

    /**
     * Request method with parameters: "email" (E-mail in String format)
     * Returns: a list of hints for a given string.
     * Example: "example.com" -> "example.com", "example.ru", "example.biz", "example.name"
     */
    public static final String SUGGEST_EMAIL = "Rambler::Id::suggest_email";

    /**
     * Request method returns a list of all e-mail domains available in
     * Rambler.id for registration.
     * For all free domains param "free" = 1 so it is possible to translate
     * them to particular users e-mail box.
     */
    public static final String GET_AVAILABLE_DOMAINS = "Rambler::Id::get_available_domains";

    /**
     *  Request method with parameters: "login" (String used for login)
     * checks if a profile already is registered in Rambler.id for a given e-mail.
     */
    public static final String CHECK_USER_EXISTENCE = "Rambler::Id::check_user_existence";

    /**
     * Request method with parameters: "phone" (String used for phone login)
     * checks if a profile already is registered in Rambler.id for a given phone.
     */
    public static final String PHONE_IS_REGISTERED = "Rambler::Id::phone_is_registered";

    /**
     * Request method with parameters: "account_id" (Account id
     * received from social network), "provider" (Provider id),
     * checks if a external account already is registered in
     * Rambler.id for a given external authentication provider.
     */
    public static final String CHECK_EXTERNAL_SERVICE_ACCOUNT_EXISTENCE =
            "Rambler::Id::X::check_external_service_account_existence";

    /**
     * Request method with parameters: "email" (E-mail in String format)
     */
    public static final String GET_EMAIL_TYPE = "Rambler::Id::X::get_email_type";

    /**
     * Request method allows to check if validation token is still valid and depending
     * on order type returns available modifications to the order
     */
    public static final String GET_RESTORE_INFO = "Rambler::Id::get_restore_info";

    /**
     * Request method registers a new account in Rambler.id via phone.
     */
    public static final String REGISTER_USER_BY_PHONE = "Rambler::Id::register_user_by_phone";

    /**
     * Request method with e-mail and password login
     * as parameters (authentication modifiers - optional). Creates new session
     * to the user in Rambler.id with this e-mail.
     */
    public static final String CREATE_SESSION = "Rambler::Id::create_session";

    /**
     * Request method with phone and password login
     * as parameters (authentication modifiers - optional). Creates new session
     * to the user in Rambler.id with this phone.
     */
    public static final String CREATE_SESSION_BY_EXTERNAL_PHONE_ACCOUNT
            = "Rambler::Id::X::create_session_by_external_phone_account";

    /**
     * Used only by the deprecated loginViaRamblerEmail.
     */
    public static final String CREATE_WEB_SESSION = "Rambler::Id::create_web_session";

    /**
     * Request method with parameters: "email" (e-mail of a external mailbox),
     * "password" (users password of a external mailbox).
     * Authenticates user by external e-mail and password.
     */
    public static final String CREATE_SESSION_BY_EXTERNAL_ACCOUNT
            = "Rambler::Id::X::create_session_by_external_account";

    /**
     * Request method with parameters: "account_id" (Account id
     * received from social network), "provider" (AuthProvider id - "sar", "ok", "vk",
     * "fb", "gl"), "token" (User OAuth2 access token received from social network),
     * "redirect_uri" (Callback redirect uri fof a given provider), "url" - (URL which defines
     * provider URL for Soc net results callback), "ref" (Referral code string) - optional.
     * Authenticates external user with social network.
     */
    public static final String CREATE_OAUTH2_WEB_SESSION = "Rambler::Id::create_oauth2_web_session";

    /**
     * Request method with parameters: "oauth_token" (HTTP
        access token and token secret), "oauth_verifier"
        (returned in response Twitter social authentication),
        "ref" (Referral code string) - endpoint of Rambler::Id
        service for authorizing users using Twitter.
     */
    public static final String CREATE_TWITTER_WEB_SESSION = "Rambler::Id::create_twitter_web_session";

    /**
     * Testing request method: receive specified message back to client
     * @param message any string message to send
     */
    public static final String ECHO = "Rambler::Id::echo";

    /**
     * Request method with registration parameters: "phone"
     * (phone in String format), "email" (local name of Rambler-mailbox),
     * "domain" (domain name of Rambler-email), "token" (Session id received in response),
     * "password" (chosen account password), "ref" (Referral code string)
     * Registers Rambler-E-mail for an existing Rambler ID account
     */
    public static final String REGISTER_EXTERNAL_PHONE_SERVICE_ACCOUNT
            = "Rambler::Id::X::register_external_phone_service_account";

    /**
     * The constants from here to REGISTER_UNCONFIRMED_EXTERNAL_EMAIL_PROFILE carry no parameter
     * description; the string names the server method exactly and must match it character for
     * character.
     */
    public static final String UNBAN_USER_BY_PASSWORD = "Rambler::Id::unban_user_by_password";

    public static final String RESET_EXTERNAL_MAIL_ACCOUNT_PASSWORD
            = "Rambler::Id::X::reset_external_mail_account_password";

    public static final String REGISTER_BY_EXTERNAL_EMAIL
            = "Rambler::Id::X::register_by_external_email";

    public static final String REGISTER_UNCONFIRMED_EXTERNAL_EMAIL_PROFILE
            = "Rambler::Id::X::register_unconfirmed_external_email_profile";

    /**
     * Request method with parameters: "session_id" (User's session id)
     * Retrieves full user profile info.
     */
    public static final String LOAD_PROFILE = "Rambler::Id::load_profile";

    /**
     * Request method method with parameters: "session_id" User session id;
     * "birthday" (A birthday in Unix time - seconds from epoch); "name" (Users
     * first name string); "surname" (Users last name string); "gender" (gender
     * constant)
     */
    public static final String CHANGE_PROFILE = "Rambler::Id::change_profile";

    /**
     * Both restore methods name server methods; the string values must match the server exactly.
     */
    public static final String RESTORE_PASSWORD = "Rambler::Id::restore_password";

    public static final String RESTORE_PASSWORD_BY_PHONE = "Rambler::Id::restore_password_by_phone";

    /**
     * Request method with parameters: "session_id" User session id;
     */
    public static final String ACTIVATE_EXTERNAL_EMAIL = "Rambler::Id::X::activate_external_email_account";

    /**
     * Request method with verification method parameter
     *
     * Creates parameters pair for user authentication via verification code
     * in response to Rambler.Common::send_email_validation() call
     *
     * result = verificationID "ORDERID", verificationValue: "PASSKEY"
     */
    public static final String CREATE_RPC_ORDER  = "Rambler::Common::create_rpc_order";

    /**
     * Phone counterpart of CREATE_RPC_ORDER by name; no request builder for it exists in
     * RequestGenerator.
     */
    public static final String CREATE_RPC_USER_PHONE_ORDER  = "Rambler::Common::create_rpc_user_phone_order";

    /**
     * Request method with verification method parameter
     *
     * Creates parameters pair for user authentication via verification code
     * in response to Rambler.Common::create_rpc_phone_order() call
     *
     * result = verificationID "ORDERID", verificationValue: "PASSKEY"
     */
    public static final String CREATE_RPC_PHONE_ORDER  = "Rambler::Common::create_rpc_phone_order";

    /**
     * Request method with following parameters:
     * target_email: destination_e-mail – string /mandatory/
     * method_name: reset_password / user_registration…
     * (See all methods for generating PASSKEYs in List of common methods) /mandatory/
     * template:
     * request_restore_template – Instruction and URL for password restoration /optional/
     * verification_code_template – Email body if PASSKEY is used for verification /optional/
     */
    public static final String SEND_EMAIL_VALIDATION  = "Rambler::Common::send_email_validation";


    /**
     * Sent with a session id plus the order id and value from a completed phone order.
     */
    public static final String ATTACH_PHONE = "Rambler::Id::attach_phone";

    /**
     * Deprecated; requests here use CREATE_RATE_LIMIT_PASS_TOKEN, whose result gives passId and
     * passValue.
     */
    @Deprecated
    public static final String CREATE_RATE_LIMIT_PASS  = "Rambler::Common::create_rate_limit_pass";

    public static final String CREATE_RATE_LIMIT_PASS_TOKEN  = "Rambler::Common::create_rate_limit_pass_token";

    /**
     * Returns info about e-mail account.
     *
     * @param email – domain name of the Rambler-E-mail
     * @return email_exists - boolean e-mail type exist flag
     * @return owner_exists - boolean account exist flag
     * @return is_rambler - boolean e-mail is rambler e-mail flag
     * @return is_banned - boolean e-mail is banned flag
     * @return is_reserved - boolean e-mail is reserved flag
     * @return is_allocated - boolean e-mail is allocated flag
     */
    public static final String GET_EMAIL_ACCOUNT_INFO = "Rambler::Id::get_email_account_info";

    /**
     * Returns methods JSON Schemas
     *
     * @param methods (array<String>) – set of methods signatures
     *
     * @return methodSchemas (object) – JSON schemas for the method parameters
     * and return value in standard format for parameters described using JSON Schema.
     *
     * This request method accepts JSON-RPC methods signatures as array of strings
     * and returns JSON Schemas for all parameters and returned values for the
     * listed methods. Note that these JSON Schemas are built according to the
     * JSON Schema standard, but do not follow the format of operation for bulk
     * parameter description.
     */
    public static final String GET_METHODS_SCHEMAS = "Rambler::Meta::get_methods_schemas";

    /**
     * Check request methods parameters
     *
     * @param parameters (array<object>) – set of request methods signatures and its parameters.
     * "parameters" : [
     *   {
     *     "method" : “Rambler::Id::suggest_email”,
     *     "params" : {
     *       "email" :”example.com”
     *     }
     *   },
     *   {
     *     "method" : "Rambler::Id::check_user_existence",
     *     "params" : {
     *       "login" : "test@example.com"
     *     }
     *   }
     * ]
     *
     * @return results (object) – result object containing methods and parameters validation results.
     */
    public static final String CHECK_METHOD_PARAMETERS = "Rambler::Meta::check_method_parameters";

    /**
     * Ends session, making snapshot's on the user profile and marking user as offline
     *
     * @param session_id – session id
     *
     * @return true - if session destroyed successfully, false if session id not exist.
     */
    public static final String DESTROY_SESSION  = "Rambler::Id::destroy_session";

    /**
     * Updates session data and extends it's ttl
     *
     * @param session_id – session id
     *
     * @return true
     */
    public static final String PROLONGATE_SESSION  = "Rambler::Id::prolongate_session";

    /**
     * Creates new session for user from authentication token
     *
     * @param token – authentication token.
     *
     * @return sessionId (String) - newly created session id
     */
    public static final String CREATE_SESSION_FROM_AUTH_TOKEN = "Rambler::Id::create_session_from_auth_token";
}
