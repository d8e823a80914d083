/*
 * Enum pairing each email validation purpose with the API method name kept in apiMethod, readable
 * directly or through getApiMethod.
 */
package ru.rambler.id.client.model.external;

public enum EmailValidationReason {

    REGISTRATION("Rambler::Id::X::register_by_external_email"),
    ACTIVATION("Rambler::Id::X::activate_external_email_account");

    public final String apiMethod;

    EmailValidationReason(String apiMethod) {
        this.apiMethod = apiMethod;
    }


    public String getApiMethod() {
        return apiMethod;
    }
}
