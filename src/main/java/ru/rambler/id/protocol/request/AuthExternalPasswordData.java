/*
 * Request payload with an account id, an optional expiry, and password and provider strings.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class AuthExternalPasswordData extends ApiRequestData {

    public String accountId;

    public Long expire;

    public String password;

    public String provider;
}
