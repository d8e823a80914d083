/*
 * Binds ApiResponse to the base ApiResult type as a concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.common.ApiResult;

public class EmptyResponse extends ApiResponse<ApiResult> {

}
