/*
 * Request body carrying one session id under the JSON key rsid, on top of the ApiRequestData
 * fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SessionData extends ApiRequestData {

    @JsonField(name = "rsid")
    public String sessionId;

    /**
     * SessionData$$JsonObjectMapper uses this no-argument constructor when parsing.
     */
    public SessionData() {
    }

    public SessionData(String sessionId) {
        this.sessionId = sessionId;
    }
}
