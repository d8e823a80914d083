/*
 * Carries email, method and template strings on top of ApiRequestData's fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class EmailValidationData extends ApiRequestData {
    public String email;

    public String method;

    public String template;
}
