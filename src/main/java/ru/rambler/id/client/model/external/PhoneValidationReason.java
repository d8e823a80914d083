/*
 * Enum pairing each phone validation purpose (two kinds of registration, authorization and
 * attaching a phone) with its API method name, available through the public field or getApiMethod.
 */
package ru.rambler.id.client.model.external;

public enum PhoneValidationReason {

    REGISTRATION_RAMBLER_MAIL("Rambler::Id::register_user_by_phone"),
    REGISTRATION_BY_PHONE("Rambler::Id::X::register_external_phone_service_account"),
    AUTHORIZATION("Rambler::Id::X::create_session_by_external_phone_account"),
    ATTACH_PHONE("Rambler::Id::attach_phone");

    public final String apiMethod;

    PhoneValidationReason(String apiMethod) {
        this.apiMethod = apiMethod;
    }


    public String getApiMethod() {
        return apiMethod;
    }
}
