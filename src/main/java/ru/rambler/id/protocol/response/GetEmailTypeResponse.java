/*
 * Binds ApiResponse to GetEmailTypeResult in a concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.GetEmailTypeResult;

public class GetEmailTypeResponse extends ApiResponse<GetEmailTypeResult> {

}
