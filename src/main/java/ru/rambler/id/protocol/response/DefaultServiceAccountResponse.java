/*
 * Binds ApiResponse to DefaultServiceAccountResult, so the response has one concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.DefaultServiceAccountResult;

public class DefaultServiceAccountResponse extends ApiResponse<DefaultServiceAccountResult> {

}
