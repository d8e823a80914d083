package ru.rambler.id.client.model.external.request;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.external.EmailValidationReason;

/**
 * Base class to send email validation.
 */
public class SendEmailValidationRequest extends BaseRequest {
    public EmailValidationReason emailValidationReason;
    public String email;
    public String extra;
    public String template;

    /**
     * Public constructor.
     * @param emailValidationReason Reason about validation.
     * @param email User email to check.
     * @param template Template to check.
     */
    public SendEmailValidationRequest(@NonNull EmailValidationReason emailValidationReason, @NonNull String email, @NonNull String template) {
        // Omitting extra stores an empty string rather than null, so getExtra never returns null
        // for requests built this way.
        this(emailValidationReason, email, template, "");
    }

    public String getEmail() {
        return email;
    }

    public EmailValidationReason getEmailValidationReason() {
        return emailValidationReason;
    }

    public String getExtra() {
        return extra;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Public constructor.
     * @param emailValidationReason Reason about validation.
     * @param email User email to check.
     * @param template Template to check.
     * @param extra Extra data.
     */
    public SendEmailValidationRequest(@NonNull EmailValidationReason emailValidationReason, @NonNull String email, @NonNull String template, @NonNull String extra) {
        // The NonNull annotations are only hints; nothing here rejects null, so callers must keep
        // the contract.
        this.emailValidationReason = emailValidationReason;
        this.email = email;
        this.template = template;
        this.extra = extra;
    }
}
