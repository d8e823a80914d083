/*
 * Binds ApiResponse to ExternalRegisteredResult, so the response has one concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.ExternalRegisteredResult;

public class ExternalRegisteredResponse extends ApiResponse<ExternalRegisteredResult> {

}
