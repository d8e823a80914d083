package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Carries method, phone and template strings on top of ApiRequestData's fields.
 */
public class PhoneValidationData extends ApiRequestData {
    public String method;

    public String phone;

    public String template;
}
