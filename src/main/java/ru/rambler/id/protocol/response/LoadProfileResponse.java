package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.LoadProfileResult;

/**
 * Profile loading response
 */
public class LoadProfileResponse extends ApiResponse<LoadProfileResult> {

}
