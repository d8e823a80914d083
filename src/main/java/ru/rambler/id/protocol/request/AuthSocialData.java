package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Login request with the code that an external provider (a social network) returned.
 */
public class AuthSocialData extends ApiRequestData {

    public String provider;

    public String code;

    public AuthSocialData() {
    }

    /**
     * Neither value is checked; a null one is left out of the request.
     */
    public AuthSocialData(String provider, String code) {
        this.provider = provider;
        this.code = code;
    }
}
