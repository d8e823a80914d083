package ru.rambler.id.client.model.external.request;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.external.PhoneValidationReason;

/**
 * Base class for Send to phone number Sms-code.
 */
public class SendSmsCodeRequest extends BaseRequest {
    public PhoneValidationReason phoneValidationReason;
    public String smsTemplate;
    public String phone;

    /**
     * Getting phone number and reason about validation.
     * @param phoneValidationReason Reason about validation.
     * @param phone User phone to check.
     */
    public SendSmsCodeRequest(@NonNull PhoneValidationReason phoneValidationReason, @NonNull String phone) {
        // The two-argument form always uses the template id "CommonCode"; pass a template
        // explicitly to send a different one.
        this(phoneValidationReason,phone,"CommonCode");
    }

    /**
     * Public constructor.
     * @param phoneValidationReason Reason about validation.
     * @param phone User phone number to check.
     * @param smsTemplate Template id to send in sms.
     */
    public SendSmsCodeRequest(@NonNull PhoneValidationReason phoneValidationReason, @NonNull String phone, @NonNull String smsTemplate) {
        // No validation is done here, and the public fields and setters let a caller replace any
        // of these values later.
        this.phoneValidationReason = phoneValidationReason;
        this.phone = phone;
        this.smsTemplate = smsTemplate;
    }

    public String getPhone() {
        return phone;
    }

    public PhoneValidationReason getPhoneValidationReason() {
        return phoneValidationReason;
    }

    public String getSmsTemplate() {
        return smsTemplate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneValidationReason(PhoneValidationReason phoneValidationReason) {
        this.phoneValidationReason = phoneValidationReason;
    }

    public void setSmsTemplate(String smsTemplate) {
        this.smsTemplate = smsTemplate;
    }
}
