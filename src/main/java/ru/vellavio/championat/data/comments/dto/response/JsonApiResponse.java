package ru.vellavio.championat.data.comments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every comments API answer: the result, or an error code with its message. Code 401
 * means the session is missing or has expired.
 */
public class JsonApiResponse<T> {

    private static final int AUTH_ERROR = 401;

    public T result;
    /**
     * An int defaults to 0, so an answer without error_code counts as a success.
     */
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("error_message")
    public String errorMessage;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean authError() {
        return errorCode == AUTH_ERROR;
    }
}
