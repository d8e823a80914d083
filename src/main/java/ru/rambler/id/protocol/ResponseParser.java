/*
 * Turns a JSON-RPC response string into either its typed result or a typed exception. parse
 * delegates to parseResult, which deserializes the content with LoganSquare into the caller's
 * response class and returns it only when isOk() holds. A missing result then becomes an
 * IOException. On failure the error's errno picks the exception type, and a rate-limit error
 * re-parses the same content to read the wait time and whether a captcha can pass it.
 */
package ru.rambler.id.protocol;

import java.io.IOException;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.exception.AccountAlreadyExistsError;
import ru.rambler.id.exception.IncorrectPasswordError;
import ru.rambler.id.exception.InvalidCodeError;
import ru.rambler.id.exception.NeedSessionError;
import ru.rambler.id.exception.RamblerIdError;
import ru.rambler.id.exception.RateLimitExceedError;
import ru.rambler.id.exception.UnexistentAccountError;
import ru.rambler.id.exception.UserBlockedError;
import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.common.ApiResult;
import ru.rambler.id.protocol.response.result.ErrorResult;
import ru.rambler.id.protocol.response.result.LimitExceedResponse;

import com.bluelinelabs.logansquare.LoganSquare;

/**
 * Class to parse content with responses to rambler.id requests (produced by {@link RequestGenerator} class)
 */
public class ResponseParser {

    /**
     * Server errno values matched in parseResult. Any code not listed here, and not the literal
     * -2001, falls through to a generic RamblerIdError.
     */
    private static final int USER_NOT_EXISTS_ERROR_CODE = -2000;
    private static final int USER_BLOCKED_ERROR_CODE = -2002;
    private static final int NEED_SESSION_CODE = -4000;
    private static final int INVALID_LOGIN_OR_PASSWORD_ERROR_CODE = -3000;
    private static final int INVALID_CAPTCHAR_OR_SMS=-5;

    private static final String LOG_TAG = ResponseParser.class.getName();

    private static final int RATE_LIMIT_EXCEEDED_ERROR_CODE = -11;

    /**
     * T is the result type carried by E, so the caller gets the deserialized result object itself,
     * never the response wrapper.
     */
    public static <T extends ApiResult, E extends ApiResponse<T>> T parse(String content, Class<E> responseClass) throws IOException {
        E response = parseResult(content, responseClass);
        Preconditions.checkArgument(response != null, "Response must not be null");
        if (response.result == null) {
            throw new IOException("response result must not be null");
        }
        return response.result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ApiResult, E extends ApiResponse<T>> E parseResult(String content, Class<E> responseClass) throws IOException {
        // LoganSquare.parse throws IOException on unreadable JSON, and that exception propagates
        // out of parse unchanged.
        ApiResponse<T> response = LoganSquare.parse(content, responseClass);

        if (response.isOk()) {
            return (E)response;
        } else {
            ErrorResult error = response.getError();
            // A failed response without an errno cannot be mapped, so it is reported with code 0.
            if (error == null || error.errno == null) {
                throw new RamblerIdError("Wrong error response", 0);
            }

            // errno is unboxed here, which is only reached after the null check above. For
            // example, errno -3000 throws IncorrectPasswordError with strerror. Only the session,
            // rate-limit, invalid-code and default branches also pass the numeric code on.
            switch (error.errno){
                case NEED_SESSION_CODE:
                    throw new NeedSessionError(error.strerror, error.errno);
                case USER_NOT_EXISTS_ERROR_CODE:
                    throw new UnexistentAccountError(error.strerror);
                case USER_BLOCKED_ERROR_CODE:
                    throw new UserBlockedError(error.strerror);
                case INVALID_LOGIN_OR_PASSWORD_ERROR_CODE:
                    throw new IncorrectPasswordError(error.strerror);
                case RATE_LIMIT_EXCEEDED_ERROR_CODE:
                    // rate limit details come in the result part of the error response
                    LimitExceedResponse limitResponse = LoganSquare.parse(content, LimitExceedResponse.class);
                    // Only the exact value 1 makes canPass true. A value of 0 or any other number
                    // means the captcha cannot lift the limit.
                    double waitLeast = limitResponse.result.waitAtLeast;
                    boolean canPass = limitResponse.result.passableByCaptcha == 1;
                    throw new RateLimitExceedError(error.errno, waitLeast, canPass);
                case -2001:
                    throw new AccountAlreadyExistsError(error.strerror);
                case INVALID_CAPTCHAR_OR_SMS:
                    throw new InvalidCodeError(error.strerror, error.errno);
                default:
                    throw new RamblerIdError(error.strerror, error.errno);
            }
        }
    }
}
