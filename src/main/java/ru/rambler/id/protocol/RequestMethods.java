/*
 * Names the remote procedures of the rambler.id JSON-RPC protocol as string constants.
 * RequestGenerator implements this interface, so it can use them either bare or as
 * RequestMethods.X, and hands each one with a request data object to ApiRequest, whose string form
 * is the finished request. Each value is sent verbatim as the method name, so editing a string
 * changes which server procedure is called.
 */
package ru.rambler.id.protocol;

/**
 * Class for named rambler.id protocol requests
 */
public interface RequestMethods {
    /**
     * RequestGenerator.echo pairs this name with EchoData holding the message text.
     */
    String METHOD_ECHO = "Rambler::Id::echo";
    String METHOD_GET_TWITTER_OAUTH_TOKEN = "Rambler::Id::Twitter::get_oauth_token";
    String METHOD_CREATE_TWITTER_WEB_SESSION = "Rambler::Id::create_twitter_web_session";
    String METHOD_CREATE_OAUTH2_WEB_SESSION = "Rambler::Id::create_oauth2_web_session";
    /**
     * Several RequestGenerator paths send this same name: both loginWithPassword overloads and
     * loginViaRamblerEmail. Only the data object differs between them.
     */
    String METHOD_CREATE_WEB_SESSION = "Rambler::Id::create_web_session";
    String METHOD_LOGIN_AVAILABLE = "Rambler::Id::login_available";
    String METHOD_REGISTER_USER_BY_PHONE = "Rambler::Id::register_user_by_phone";
    /**
     * Sent either with plain SessionData or with LoadProfileData. LoadProfileData adds flags for
     * loading emails, phones and external accounts.
     */
    String METHOD_LOAD_PROFILE = "Rambler::Id::load_profile";
    String METHOD_CHANGE_PROFILE = "Rambler::Id::change_profile";
    String METHOD_DESTROY_SESSION = "Rambler::Id::destroy_session";
    String METHOD_PROLONGATE_SESSION = "Rambler::Id::prolongate_session";
    /**
     * Carries CreateRateLimitPassData or a caller-built RateLimitPassData, both of which wrap the
     * request that hit the limit. The token variant below instead sends an rpc order id and value
     * alongside the wrapped request.
     */
    String METHOD_CREATE_RATE_LIMIT_PASS = "Rambler::Common::create_rate_limit_pass";
    String METHOD_CREATE_RATE_LIMIT_PASS_TOKEN = "Rambler::Common::create_rate_limit_pass_token";
    String METHOD_PHONE_IS_REGISTERED = "Rambler::Id::phone_is_registered";
    String METHOD_UNBAN_USER_BY_PASSWORD = "Rambler::Id::unban_user_by_password";
    String METHOD_GET_METHODS_SCHEMAS = "Rambler::Meta::get_methods_schemas";
    String METHOD_CHECK_METHOD_PARAMETERS = "Rambler::Meta::check_method_parameters";
    String METHOD_GET_RESTORE_INFO = "Rambler::Id::get_restore_info";
    String METHOD_RESTORE_PASSWORD = "Rambler::Id::restore_password";
    String METHOD_RESTORE_PASSWORD_BY_PHONE = "Rambler::Id::restore_password_by_phone";
    String METHOD_SUGGEST_EMAIL = "Rambler::Id::suggest_email";
    String METHOD_CREATE_SESSION_FROM_AUTH_TOKEN = "Rambler::Id::create_session_from_auth_token";
    String METHOD_CREATE_RPC_USER_PHONE_ORDER = "Rambler::Common::create_rpc_user_phone_order";
    /**
     * phoneValidation sends PhoneValidationData under this name, while emailValidation uses
     * send_email_validation. Both copy their language argument into the template field.
     */
    String METHOD_CREATE_RPC_PHONE_ORDER = "Rambler::Common::create_rpc_phone_order";
    String METHOD_REGISTER_USER = "Rambler::Id::register_user";
    String METHOD_ATTACH_PHONE = "Rambler::Id::attach_phone";
    String METHOD_SEND_EMAIL_VALIDATION = "Rambler::Common::send_email_validation";
    String METHOD_GET_EMAIL_TYPE = "Rambler::Id::X::get_email_type";
    String METHOD_CHECK_EXTERNAL_SERVICE_ACCOUNT_EXISTENCE = "Rambler::Id::X::check_external_service_account_existence";
    String METHOD_REGISTER_EXTERNAL_EMAIL_SERVICE_ACCOUNT = "Rambler::Id::X::register_external_email_service_account";
    String METHOD_CREATE_SESSION_BY_EXTERNAL_ACCOUNT = "Rambler::Id::X::create_session_by_external_account";
    String METHOD_CREATE_SESSION_BY_EXTERNAL_PHONE_ACCOUNT = "Rambler::Id::X::create_session_by_external_phone_account";
    String METHOD_RESET_EXTERNAL_MAIL_ACCOUNT_PASSWORD = "Rambler::Id::X::reset_external_mail_account_password";
    String METHOD_CREATE_RPC_ORDER = "Rambler::Common::create_rpc_order";
    String METHOD_REGISTER_EXTERNAL_SERVICE_ACCOUNT = "Rambler::Id::X::register_external_service_account";
    String METHOD_REGISTER_EXTERNAL_PHONE_SERVICE_ACCOUNT = "Rambler::Id::X::register_external_phone_service_account";
    String METHOD_CHECK_USER_EXISTENCE = "Rambler::Id::check_user_existence";
    String METHOD_ATTACH_TWITTER_ACCOUNT = "Rambler::Id::Twitter::attach_account";
}
