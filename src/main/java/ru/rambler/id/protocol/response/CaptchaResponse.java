/*
 * Fixes the result type of ApiResponse to CaptchaResult in a concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.CaptchaResult;

public class CaptchaResponse extends ApiResponse<CaptchaResult> {

}
