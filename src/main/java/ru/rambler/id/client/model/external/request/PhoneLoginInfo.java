package ru.rambler.id.client.model.external.request;

import ru.rambler.id.client.model.external.ValidationOrder;

/**
 * Base info to login by Phone number.
 */
public class PhoneLoginInfo extends BaseRequest {
    /**
     * Fields are public and also have setters, so either path may change them after construction.
     */
    public String smsCode;
    public ValidationOrder validationOrder;

    /**
     * Setup base data to login by phone number.
     * @param validationOrder validation order.
     * @param smsCode SmsCode received on the user's phone.
     */
    public PhoneLoginInfo(ValidationOrder validationOrder, String smsCode) {
        // Neither argument is checked, so a null order or code is kept as given.
        this.validationOrder = validationOrder;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public ValidationOrder getValidationOrder() {
        return validationOrder;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setValidationOrder(ValidationOrder validationOrder) {
        this.validationOrder = validationOrder;
    }
}
