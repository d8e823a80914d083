/*
 * Turns a JSON response body into a typed response object and converts any server-reported failure
 * into a specific exception. parseResult deserializes the body with LoganSquare into the caller's
 * ApiResponse subclass and returns it only when isOk() is true; otherwise it reads the error code
 * and throws the exception mapped to it. parse builds on parseResult and also rejects a successful
 * response whose result payload is missing.
 */
package ru.rambler.id.util;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.exception.RamblerIdUnexpectedException;
import ru.rambler.id.client.exception.TooManyAccountsPerPhoneNumberException;
import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.client.model.internal.response.LimitExceedResponse;
import ru.rambler.id.client.model.internal.response.result.ErrorResult;
import ru.rambler.id.client.model.internal.response.result.LimitExceedResult;
import ru.rambler.id.exception.AccountAlreadyExistsException;
import ru.rambler.id.exception.IncorrectPasswordException;
import ru.rambler.id.exception.IncorrectValueException;
import ru.rambler.id.exception.InvalidCodeException;
import ru.rambler.id.exception.InvalidSessionException;
import ru.rambler.id.exception.RateLimitExceedException;
import ru.rambler.id.exception.UnexistentAccountException;
import ru.rambler.id.exception.UserBlockedError;

public class ResponseParser {

    public static final String LOG_TAG = "ru.rambler.id.util.ResponseParser";

    /**
     * Shares the value -5 with INVALID_CAPTCHA_OR_SMS_ERROR_CODE; parseResult tests against this
     * name, so every -5 error becomes InvalidCodeException.
     */
    public static final int VALIDATION_REQUIRED_ERROR_CODE = -5;
    public static final int INCORRECT_VALUE = -7;

    public static final int INVALID_CAPTCHA_OR_SMS_ERROR_CODE = -5;
    public static final int RATE_LIMIT_EXCEEDED_ERROR_CODE = -11;

    public static final int INVALID_LOGIN_OR_PASSWORD_ERROR_CODE = -3000;

    public static final int SESSION__REQUIRED_ERROR_CODE = -4000;

    /**
     * No branch of parseResult matches this code, so a -3 error reaches the default case and
     * surfaces as RamblerIdUnexpectedException.
     */
    public static final int SERVER_BUSY_ERROR_CODE = -3;

    public static final int USER_BLOCKED_ERROR_CODE = -2002;
    public static final int USER_NOT_EXISTS_ERROR_CODE = -2000;
    public static final int ACCOUNT_EXISTS_ERROR_CODE = -2001;
    public static final int TOO_MANY_ACCOUNTS_PER_PHONE_NUMBER_ERROR_CODE = -2004;

    @NonNull
    public static <T extends ApiResult, E extends ApiResponse<T>> T parse(final String data, final Class<E> classResponse) throws IOException {
        // Any error response has already thrown inside parseResult, so reaching this line means
        // isOk() was true; only the result field still needs checking.
        final T result = parseResult(data, classResponse).result;

        if (result == null) {
            throw new IOException("response result must not be null");
        }

        return result;
    }

    @NonNull
    public static <T extends ApiResult, E extends ApiResponse<T>> E parseResult(final String data, final Class<E> classResponse) throws IOException {
        // LoganSquare maps the JSON onto the caller's response class; a null here is turned into
        // an exception so callers never receive null.
        final E response = LoganSquare.parse(data, classResponse);

        if (response == null) {
            throw new RamblerIdUnexpectedException("Response is null");
        } else if (!response.isOk()) {
            final ErrorResult error = response.getError();

            // A failed response with no error object, or with an error lacking a code, cannot be
            // classified and falls through to the generic "Wrong error response" exception.
            if (error != null && error.errorCode != null) {
                final int errorCode = error.errorCode;

                if (errorCode == SESSION__REQUIRED_ERROR_CODE) {
                    throw new InvalidSessionException(error.errorMessage);
                } else if (errorCode == INVALID_LOGIN_OR_PASSWORD_ERROR_CODE) {
                    throw new IncorrectPasswordException(error.errorMessage);
                } else if (errorCode == TOO_MANY_ACCOUNTS_PER_PHONE_NUMBER_ERROR_CODE) {
                    throw new TooManyAccountsPerPhoneNumberException(error.errorMessage);
                } else if (errorCode == RATE_LIMIT_EXCEEDED_ERROR_CODE) {
                    // ErrorResult has no rate-limit fields, so the same body is parsed a second
                    // time as LimitExceedResponse to read the wait time and captcha flag.
                    final LimitExceedResult limitExceedResult = (LimitExceedResult) LoganSquare.parse(data, LimitExceedResponse.class).result;

                    // The numeric flag becomes a boolean: a passableByCaptcha of 1 gives true and
                    // 0 gives false.
                    throw new RateLimitExceedException(limitExceedResult.waitAtLeast, limitExceedResult.passableByCaptcha != 0L);
                } else if (errorCode == INCORRECT_VALUE) {
                    throw new IncorrectValueException(error.errorMessage);
                } else if (errorCode == VALIDATION_REQUIRED_ERROR_CODE) {
                    throw new InvalidCodeException(error.errorMessage);
                } else {
                    switch (errorCode) {
                        case USER_BLOCKED_ERROR_CODE:
                            throw new UserBlockedError(error.errorMessage);
                        case USER_NOT_EXISTS_ERROR_CODE:
                            throw new UnexistentAccountException(error.errorMessage);
                        case ACCOUNT_EXISTS_ERROR_CODE:
                            throw new AccountAlreadyExistsException(error.errorMessage);
                        // Any code not listed, for example -3, keeps the server's message but is
                        // reported as unexpected.
                        default:
                            throw new RamblerIdUnexpectedException(error.errorMessage);
                    }
                }
            } else {
                throw new RamblerIdUnexpectedException("Wrong error response");
            }

        } else {
            return response;
        }
    }
}
