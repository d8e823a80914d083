package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResponse;

/**
 * Response of a rate limit error, read for its LimitExceedResult.
 */
public class LimitExceedResponse extends ApiResponse<LimitExceedResult> {

}
