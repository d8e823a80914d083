/*
 * Binds ApiResponse to AuthResult, giving the response one concrete class.
 */
package ru.rambler.id.protocol.response;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.AuthResult;

public class AuthResponse extends ApiResponse<AuthResult> {

}
