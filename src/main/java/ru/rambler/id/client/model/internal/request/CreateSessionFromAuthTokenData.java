/*
 * Request body holding one auth token, which its mapper reads and writes under the key
 * "auth_token".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CreateSessionFromAuthTokenData extends ApiRequestData {
    @JsonField(name = "auth_token")
    public String authToken;

    /**
     * Needed by the mapper's parse, which creates an empty instance before filling its fields.
     */
    public CreateSessionFromAuthTokenData() {
    }

    /**
     * Convenience constructor for callers that already hold the token.
     */
    public CreateSessionFromAuthTokenData(String authToken) {
        this.authToken = authToken;
    }
}
