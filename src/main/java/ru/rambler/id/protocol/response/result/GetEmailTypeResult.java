package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * The type of an email address, in a nested result object.
 */
public class GetEmailTypeResult extends ApiResult {

    /**
     * Null when result is absent or is not an object.
     */
    public Result result;

    public static class Result {

        public String type;
    }
}
