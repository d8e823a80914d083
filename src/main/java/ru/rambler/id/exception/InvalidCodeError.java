package ru.rambler.id.exception;

/**
 * Raised when a captcha answer or an SMS code is wrong.
 */
public class InvalidCodeError extends RamblerIdError {

    /**
     * Unlike the fixed-number errors, the caller passes the error number.
     */
    public InvalidCodeError(String detailMessage, int errno) {
        super(detailMessage, errno);
    }
}
